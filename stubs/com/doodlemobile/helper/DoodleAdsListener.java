/*
 * Declares what DoodleAds.init reads from the app (banner, interstitial and video ad units, the
 * adapter class, its extras bundle and the APS key) and the ad events that the app's listener
 * receives.
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: what the SDK asks of the app and the ad
 * events that it reports back.
 */
public interface DoodleAdsListener
{
    void onAdaptiveBannerHeight(int height);

    Activity getActivity();

    Context getContext();

    BannerConfig[] getAdmobBannerConfigs();

    DAdsConfig[] getInterstitialConfigs();

    void onInterstitialAdShowed(AdsType type);

    void onInterstitialAdClosed();

    void onInterstitialAdLoadError(AdsType type, int error);

    void onInterstitialAdEcpm(AdsType ads, float ecpm, String requestId, String priority_id, String adValueJson, String networkJson);

    void onInterstitialAdLoaded();

    void onInterstitialAdClicked(AdsType adType);

    void onShowAmazonInterstitial(float price, float percentage);

    DAdsConfig[] getVideoAdsConfigs();

    void onVideoAdsReady(AdsType type);

    void onVideoAdLoadError(AdsType type, int errorCode);

    void onVideoAdsShowed(AdsType type);

    void onVideoAdsShowedFailed(AdsType type);

    void onVideoAdsClicked(AdsType adType);

    void onVideoAdsClosed(AdsType type);

    void onVideoAdsSkipped(AdsType type);

    void onVideoAdsEcpm(AdsType ads, float ecpm, String requestId, String priority_id, String adValueJson, String networkJson);

    void onShowAmazonVideo(float price, float percentage);

    String getApsAppKey();

    Class getCustomEventAdapterClass();

    Bundle getCustomEventExtrasBundle();

    void onVideoShowStart(AdsType type);

    void onBannerClicked(AdsType adType);

    void onMaxInterstitialAdLoadedEcpm(double ecpm);

    void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener);

    void onFacebookInterstitialDisplayed();

    void onFacebookInterstitialDismissed();

    void onFacebookVideoClosed();

    void onFacebookVideoCompleted();

    void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3);

    void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3);
}
