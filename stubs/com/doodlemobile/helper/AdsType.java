package com.doodlemobile.helper;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: the ad networks that the app names.
 */
public enum AdsType
{
    Admob,
    FacebookBidder
}
