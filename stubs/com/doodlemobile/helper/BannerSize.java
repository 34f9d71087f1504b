package com.doodlemobile.helper;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: the banner size that the app names.
 */
public enum BannerSize
{
    ADAPTIVE_BANNER_FULL
}
