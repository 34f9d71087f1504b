package com.doodlemobile.helper;

/**
 * Stand-in for the ad SDK, which is not rebuilt here; the app only receives it.
 */
public interface DoodleAdsMaxAmazonListener
{
}
