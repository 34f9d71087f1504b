package com.amazon.device.ads;

import android.os.Bundle;

/**
 * Stand-in for Amazon's ad SDK, which is not served here: the banner request bundle holds the slot
 * and the size that it was given.
 */
public class DTBAdUtil
{
    public static Bundle createAdMobBannerRequestBundle(String slotUUID, int width, int height)
    {
        Bundle bundle = new Bundle();
        bundle.putString("slotUUID", slotUUID);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        return bundle;
    }
}
