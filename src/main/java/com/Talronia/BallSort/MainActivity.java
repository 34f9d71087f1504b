package com.Talronia.BallSort;

import android.app.Activity;
import android.os.Bundle;

import com.doodlemobile.helper.DoodleAds;

/**
 * The app's start: hands the ad listener to the ad SDK, clears the reminders while the player is
 * here and sets the week's reminders when the player leaves.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DoodleAds.init(this, GameAdsListener.getInstance(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MyReceiver.cancelAll(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MyReceiver.add(this);
    }
}
