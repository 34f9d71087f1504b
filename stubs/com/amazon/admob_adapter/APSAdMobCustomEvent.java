package com.amazon.admob_adapter;

/**
 * Stand-in for Amazon's AdMob custom-event adapter, which is not served here; the ad SDK is only
 * told its class.
 */
public class APSAdMobCustomEvent
{
}
