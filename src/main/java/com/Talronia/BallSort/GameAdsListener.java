/*
 * Implements the ad helper's listener. It supplies ad unit configurations for banner, interstitial
 * and video requests, and forwards chosen ad events to Unity through UnitySendMessage to the
 * GameObject named "Platform". One shared instance is built on the first getInstance call, and it
 * holds the activity through a weak reference. The latest eCPM values and the adaptive banner
 * height are kept in public fields for other code to read. Many callbacks are empty, so those
 * events go no further than this class.
 */
package com.Talronia.BallSort;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.amazon.admob_adapter.APSAdMobCustomEvent;
import com.amazon.device.ads.DTBAdUtil;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.BannerSize;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleAdsMaxAmazonListener;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

public class GameAdsListener implements DoodleAdsListener {

    /**
     * Null until the first getInstance call; every later call returns this same object.
     */
    private static GameAdsListener mInstance;
    /**
     * Held weakly so the listener does not keep the activity alive; getActivity and getContext
     * return null once it has been collected.
     */
    private WeakReference<Activity> mActivity;

    /**
     * Both stay -1 until the matching eCPM callback fires; each callback overwrites the value, so
     * it holds only the most recent report.
     */
    public float mInterstitialEcpm = -1;
    public float mVideoEcpm = -1;
    /**
     * Stays 0 until the helper reports an adaptive banner height.
     */
    public int bannerHeight = 0;

    private GameAdsListener() {
    }

    /**
     * Only the first call stores its activity; a later call, for example from a recreated
     * activity, gets the existing instance and its argument is dropped.
     */
    public static GameAdsListener getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new GameAdsListener();
            mInstance.mActivity = new WeakReference<>(activity);
        }
        return mInstance;
    }

    @Override
    public void onAdaptiveBannerHeight(int height) {
        bannerHeight=height;
    }

    @Override
    public Activity getActivity() {
        return mActivity.get();
    }

    @Override
    public Context getContext() {
        return mActivity.get();
    }

    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        // A single AdMob banner configuration, using the full adaptive banner size.
        return new BannerConfig[] {
                new BannerConfig(AdsType.Admob,"YOUR_ADMOB_BANNER_UNIT_ID",true,BannerSize.ADAPTIVE_BANNER_FULL,30)
        };
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {

        // Uses indices 0 and 1 of both Var interstitial arrays, so each must hold at least two
        // entries or this call throws ArrayIndexOutOfBoundsException.
        return new DAdsConfig[] {
                new DAdsConfig(AdsType.FacebookBidder,"YOUR_FACEBOOK_APP_ID", Var.FBInterstitials[0],-1,0,-90,null),
                new DAdsConfig(AdsType.Admob, Var.AdmobInterstitials[0],null,80,90),
                new DAdsConfig(AdsType.FacebookBidder,"YOUR_FACEBOOK_APP_ID", Var.FBInterstitials[1],-1,0,-50,null),
                new DAdsConfig(AdsType.Admob, Var.AdmobInterstitials[1],null,40,90)
        };
    }

    @Override
    public void onInterstitialAdShowed(AdsType type) {

    }

    @Override
    public void onInterstitialAdClosed() {
        try {
            // The catch keeps a failed Unity send from propagating back into the ad SDK's callback
            // thread.
            UnityPlayer.UnitySendMessage("Platform", "InterstitialAdCallBack", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdLoadError(AdsType type, int error) {

    }

    @Override
    public void onInterstitialAdEcpm(AdsType ads, float ecpm, String requestId, String priority_id, String adValueJson, String networkJson) {
        mInterstitialEcpm = ecpm;
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdClicked(AdsType adType) {
        try {
            Log.i("DoodleAds", "onInterstitialAdClicked");
            // toString runs inside the try, so a null adType ends in the catch and Unity gets no
            // message.
            UnityPlayer.UnitySendMessage("Platform", "InterstitialClickedCallBack",adType.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onShowAmazonInterstitial(float price, float percentage) {
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        // Same layout as the interstitial list but reads the video id arrays, which likewise need
        // at least two entries each.
        return new DAdsConfig[] {
                new DAdsConfig(AdsType.FacebookBidder, "YOUR_FACEBOOK_APP_ID",Var.FacebookVideoIds[0],-1,0,-90,null),
                new DAdsConfig(AdsType.Admob,Var.AdmobVideoIds[0],null,80,90),
                new DAdsConfig(AdsType.FacebookBidder,"YOUR_FACEBOOK_APP_ID", Var.FacebookVideoIds[1],-1,0,-50,null),
                new DAdsConfig(AdsType.Admob,Var.AdmobVideoIds[1],null,40,90)
        };
    }

    @Override
    public void onVideoAdsReady(AdsType type) {
        try {
            // String concatenation turns a null type into the text "null" rather than throwing,
            // unlike the toString calls in the other forwarders.
            UnityPlayer.UnitySendMessage("Platform", "VideoAdsReadyCallBack", ""+type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoAdLoadError(AdsType type, int errorCode) {
    }

    @Override
    public void onVideoAdsShowed(AdsType type) {
    }

    @Override
    public void onVideoAdsShowedFailed(AdsType type) {
    }

    @Override
    public void onVideoAdsClicked(AdsType adType) {
        try {
            Log.i("DoodleAds", "onVideoAdsClicked");
            UnityPlayer.UnitySendMessage("Platform", "VideoAdsClickedCallBack", adType.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoAdsClosed(AdsType type) {

        try {
            // A null type throws here and is caught, so Unity receives no close message in that
            // case.
            UnityPlayer.UnitySendMessage("Platform", "VideoAdsClosedCallBack", type.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onVideoAdsSkipped(AdsType type) {
        try {
            UnityPlayer.UnitySendMessage("Platform", "VideoAdsSkipCallBack", type.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoAdsEcpm(AdsType ads, float ecpm, String requestId, String priority_id, String adValueJson, String networkJson) {
        mVideoEcpm = ecpm;
    }

    @Override
    public void onShowAmazonVideo(float price, float percentage) {
    }

    @Override
    public String getApsAppKey() {
        return null;
    }

    @Override
    public Class getCustomEventAdapterClass() {
        // This adapter class is returned together with the extras bundle below, which is built for
        // a 320 by 50 slot.
        return APSAdMobCustomEvent.class;
    }

    @Override
    public Bundle getCustomEventExtrasBundle() {
        return DTBAdUtil.createAdMobBannerRequestBundle("YOUR_APS_SLOT_UUID", 320, 50);
    }

    @Override
    public void onVideoShowStart(AdsType type) {

    }

    @Override
    public void onBannerClicked(AdsType adType) {
        try {
            Log.i("DoodleAds", "onBannerClicked");
            UnityPlayer.UnitySendMessage("Platform", "BannerClickedCallBack",adType.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMaxInterstitialAdLoadedEcpm(double ecpm) {

    }

    @Override
    public void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener) {

    }

    @Override
    public void onFacebookInterstitialDisplayed() {

    }

    @Override
    public void onFacebookInterstitialDismissed() {

    }

    @Override
    public void onFacebookVideoClosed() {

    }

    @Override
    public void onFacebookVideoCompleted() {

    }

    @Override
    public void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {

    }
}
