package com.doodlemobile.helper;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: a banner ad unit, of which it keeps the type
 * and the id.
 */
public class BannerConfig
{
    public final AdsType type;
    public final String id;

    public BannerConfig(AdsType type, String id, boolean option, BannerSize size, int value)
    {
        this.type = type;
        this.id = id;
    }
}
