/*
 * Age-range screen: onClick handles the five range images alike, recording this activity in
 * CallConfig.activityStack and opening RoomSelectionActivity through AdManager's random
 * full-screen ad step. The system back key and the on-screen arrow go through separate helpers,
 * and banners load in onCreate.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.startup.AgeRangeBackListener;
import app.prefs.CallConfig;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_advice.RoomSelectionActivity;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

public class AgeRangeSelectionActivity extends BaseActivity implements View.OnClickListener{


    @Override
    public void onBackPressed() {
        // The system back key goes through BackPressFlow instead of the default finish.
        BackPressFlow.handleBackPress(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent newActivity;
        switch (v.getId()) {

            case R.id.iv_range1:
            case R.id.iv_range2:
            case R.id.iv_range3:
            case R.id.iv_range4:
            case R.id.iv_range5:
                // This activity is pushed on the shared stack before the next screen starts, the
                // same order BaseActivity uses before opening a call.
                CallConfig.activityStack.add(this);
                newActivity = new Intent(this, RoomSelectionActivity.class);
                AdManager.showRandomFullscreenAd(this, newActivity);
                break;

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_age_range_selection);

        AdManager.showAllBannerAd(this, false);

        ImageView range1 = findViewById(R.id.iv_range1);
        ImageView range2 = findViewById(R.id.iv_range2);
        ImageView range3 = findViewById(R.id.iv_range3);
        ImageView range4 = findViewById(R.id.iv_range4);
        ImageView range5 = findViewById(R.id.iv_range5);
        // The on-screen back arrow gets its own listener holding this activity, so its action
        // lives in AgeRangeBackListener.
        findViewById(R.id.iv_back).setOnClickListener(new AgeRangeBackListener(this));

        TextViewMedium activityTitleTv = findViewById(R.id.tv_activity_title);
        activityTitleTv.setText("Select Age Range");

    }
}
