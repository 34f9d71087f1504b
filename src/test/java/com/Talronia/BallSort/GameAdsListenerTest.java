/*
 * Builds MainActivity before each test so its onCreate has handed the GameAdsListener singleton to
 * DoodleAds.init, then checks that listener through the Android log: the ad units and adapter
 * logged under "DoodleAds", and the game messages logged under "Unity". Callbacks are called
 * directly, and the eCPM and banner-height fields are read afterwards.
 */
package com.Talronia.BallSort;

import static org.junit.Assert.assertEquals;

import com.amazon.admob_adapter.APSAdMobCustomEvent;
import com.doodlemobile.helper.AdsType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameAdsListenerTest
{
    private GameAdsListener listener;

    @Before
    public void start()
    {
        // setup() runs onCreate, so init has already logged the configs that the first test reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The singleton that MainActivity handed to the ad SDK.
        listener = GameAdsListener.getInstance(null);
    }

    private static List<String> logged(String tag)
    {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void sdkReadsTheAdUnitsAndAdapterAtTheStart()
    {
        // The order follows init: the banner first, then the interstitials and the videos, each
        // array alternating FacebookBidder and Admob, and last the adapter class with its extras
        // bundle; the APS key is expected to be null.
        assertEquals(Arrays.asList(
                "banner Admob YOUR_ADMOB_BANNER_UNIT_ID",
                "interstitial FacebookBidder " + Var.FBInterstitials[0],
                "interstitial Admob " + Var.AdmobInterstitials[0],
                "interstitial FacebookBidder " + Var.FBInterstitials[1],
                "interstitial Admob " + Var.AdmobInterstitials[1],
                "video FacebookBidder " + Var.FacebookVideoIds[0],
                "video Admob " + Var.AdmobVideoIds[0],
                "video FacebookBidder " + Var.FacebookVideoIds[1],
                "video Admob " + Var.AdmobVideoIds[1],
                "adapter " + APSAdMobCustomEvent.class.getName()
                        + " Bundle[{height=50, slotUUID=YOUR_APS_SLOT_UUID, width=320}] aps key null"),
                logged("DoodleAds"));
    }

    @Test
    public void adEventsReachTheGameAndReportsAreKept()
    {
        // Before any eCPM or banner-height event, both eCPMs are expected at -1 and the height at
        // 0.
        assertEquals(-1, listener.mInterstitialEcpm, 0);
        assertEquals(-1, listener.mVideoEcpm, 0);
        assertEquals(0, listener.bannerHeight);

        listener.onInterstitialAdClosed();
        listener.onInterstitialAdClicked(AdsType.Admob);
        listener.onVideoAdsReady(AdsType.FacebookBidder);
        listener.onVideoAdsClicked(AdsType.Admob);
        listener.onVideoAdsClosed(AdsType.FacebookBidder);
        listener.onVideoAdsSkipped(AdsType.Admob);
        listener.onBannerClicked(AdsType.Admob);
        listener.onInterstitialAdEcpm(AdsType.Admob, 2.5f, null, null, null, null);
        listener.onVideoAdsEcpm(AdsType.FacebookBidder, 4f, null, null, null, null);
        listener.onAdaptiveBannerHeight(150);

        // Ten calls give seven messages: the interstitial close sends 1 and the other events send
        // the network name, while the two eCPM calls and the banner height send nothing to the
        // game.
        assertEquals(Arrays.asList(
                "Platform InterstitialAdCallBack 1",
                "Platform InterstitialClickedCallBack Admob",
                "Platform VideoAdsReadyCallBack FacebookBidder",
                "Platform VideoAdsClickedCallBack Admob",
                "Platform VideoAdsClosedCallBack FacebookBidder",
                "Platform VideoAdsSkipCallBack Admob",
                "Platform BannerClickedCallBack Admob"),
                logged("Unity"));
        assertEquals(2.5f, listener.mInterstitialEcpm, 0);
        assertEquals(4f, listener.mVideoEcpm, 0);
        assertEquals(150, listener.bannerHeight);
    }

    @Test
    public void eventsWithoutATypeSendNullOnReadyAndNothingOnClicks()
    {
        listener.onVideoAdsReady(null);
        listener.onInterstitialAdClicked(null);
        listener.onVideoAdsClicked(null);
        listener.onBannerClicked(null);

        // A null type still reaches the game on ready, as the text null, while each of the three
        // click callbacks sends nothing.
        assertEquals(Collections.singletonList("Platform VideoAdsReadyCallBack null"), logged("Unity"));
    }
}
