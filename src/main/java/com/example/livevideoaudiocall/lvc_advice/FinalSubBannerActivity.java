/*
 * Short route to room selection. Its one button appends this activity to CallConfig.activityStack
 * and hands an intent for RoomSelectionActivity to AdManager.showRandomFullscreenAd, while back
 * goes through BackPressFlow.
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

public class FinalSubBannerActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required, because the iv_back and iv_banner3 lookups below would
        // otherwise return null.
        setContentView(R.layout.activity_sub_banner_final);
        AdManager.showAllBannerAd(this, false);
        AdManager.showNativeSequenceAd(this, false);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.iv_banner3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is recorded before the ad call, as in the other screens that lead to
                // RoomSelectionActivity. Repeated taps add repeated entries.
                CallConfig.activityStack.add(FinalSubBannerActivity.this);
                AdManager.showRandomFullscreenAd(FinalSubBannerActivity.this, new Intent(FinalSubBannerActivity.this, RoomSelectionActivity.class));
            }
        });
    }
}
