/*
 * Groups string constants used as application, slot, unit and key ids for ad and analytics setup,
 * along with a platform object name.
 */
package com.Talronia.BallSort;

public class Var
{
    public static final String APS_ApplicationId = "YOUR_APS_APPLICATION_ID";
    public static final String APS_SlotId = "YOUR_APS_SLOT_ID";

    public static final String FBID = "YOUR_FACEBOOK_APP_ID";
    public static final String ADMOB_Banner = "YOUR_ADMOB_BANNER_ID";

    /**
     * Each of the four id arrays holds exactly two entries, so 0 and 1 are the only valid indexes.
     */
    public static final String[] AdmobInterstitials =
    {
        "YOUR_ADMOB_INTERSTITIAL_ID_1",
        "YOUR_ADMOB_INTERSTITIAL_ID_2"
    };

    public static final String[] AdmobVideoIds =
    {
        "YOUR_ADMOB_VIDEO_ID_1",
        "YOUR_ADMOB_VIDEO_ID_2"
    };

    public static final String[] FBInterstitials =
    {
        "YOUR_FACEBOOK_INTERSTITIAL_ID_1",
        "YOUR_FACEBOOK_INTERSTITIAL_ID_2"
    };

    public static final String[] FacebookVideoIds =
    {
        "YOUR_FACEBOOK_VIDEO_ID_1",
        "YOUR_FACEBOOK_VIDEO_ID_2"
    };

    public static final String UnityPlatformObjName = "Platform";

    public static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
}
