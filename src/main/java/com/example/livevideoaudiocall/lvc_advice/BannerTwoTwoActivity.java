/*
 * Screen under BannerTwoActivity whose two forward buttons cross into the first branch, opening
 * BannerOneOneActivity or BannerOneTwoActivity. Each button first appends this activity to the
 * shared CallConfig.activityStack, then gives the target intent to
 * AdManager.showRandomFullscreenAd. Back, from the arrow or the system key, goes through
 * BackPressFlow.
 */
package com.example.livevideoaudiocall.lvc_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import app.prefs.CallConfig;

public class BannerTwoTwoActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede the findViewById calls: before inflation they return null, and the
        // listener setup would throw a NullPointerException.
        setContentView(R.layout.activity_banner_two_two);
        AdManager.showAllBannerAd(this, false);
        AdManager.showNativeSequenceAd(this, false);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.iv_banner2_b21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The append happens on every tap, so repeated taps store the same instance more
                // than once.
                CallConfig.activityStack.add(BannerTwoTwoActivity.this);
                AdManager.showRandomFullscreenAd(BannerTwoTwoActivity.this, new Intent(BannerTwoTwoActivity.this, BannerOneOneActivity.class));
            }
        });


        findViewById(R.id.iv_banner2_b22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallConfig.activityStack.add(BannerTwoTwoActivity.this);
                AdManager.showRandomFullscreenAd(BannerTwoTwoActivity.this, new Intent(BannerTwoTwoActivity.this, BannerOneTwoActivity.class));
            }
        });

    }
}
