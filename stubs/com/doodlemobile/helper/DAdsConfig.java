package com.doodlemobile.helper;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: an interstitial or video ad unit, of which it
 * keeps the type and the id.
 */
public class DAdsConfig
{
    public final AdsType type;
    public final String id;

    public DAdsConfig(AdsType type, String id, String key, int first, int second)
    {
        this.type = type;
        this.id = id;
    }

    public DAdsConfig(AdsType type, String appId, String id, int first, int second, int third, String key)
    {
        this.type = type;
        this.id = id;
    }
}
