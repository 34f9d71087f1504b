package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which is not rebuilt here and shows no ads: init reads the listener's ad
 * units and adapter as the SDK does when it loads, and logs them under the tag "DoodleAds".
 */
public class DoodleAds
{
    private static final String TAG = "DoodleAds";

    public static void init(Activity activity, DoodleAdsListener listener)
    {
        for (BannerConfig config : listener.getAdmobBannerConfigs())
        {
            Log.i(TAG, "banner " + config.type + " " + config.id);
        }
        log("interstitial", listener.getInterstitialConfigs());
        log("video", listener.getVideoAdsConfigs());
        Log.i(TAG, "adapter " + listener.getCustomEventAdapterClass().getName() + " "
                + listener.getCustomEventExtrasBundle() + " aps key " + listener.getApsAppKey());
    }

    private static void log(String kind, DAdsConfig[] configs)
    {
        for (DAdsConfig config : configs)
        {
            Log.i(TAG, kind + " " + config.type + " " + config.id);
        }
    }
}
