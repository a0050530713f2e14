/*
 * Screen reached from BannerOneActivity, BannerOneOneActivity and BannerTwoTwoActivity. Its one
 * forward button pushes this activity onto CallConfig.activityStack and then leads toward
 * RoomSelectionActivity.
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

public class BannerOneTwoActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first because the findViewById lookups below need the inflated
        // layout and would return null if run earlier.
        setContentView(R.layout.activity_banner_one_two);
        AdManager.showAllBannerAd(this, false);
        AdManager.showNativeSequenceAd(this, false);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.iv_banner1_a3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps add this activity once per tap, because the shared stack is
                // appended to without a membership check.
                CallConfig.activityStack.add(BannerOneTwoActivity.this);
                AdManager.showRandomFullscreenAd(BannerOneTwoActivity.this, new Intent(BannerOneTwoActivity.this, RoomSelectionActivity.class));
            }
        });

    }
}
