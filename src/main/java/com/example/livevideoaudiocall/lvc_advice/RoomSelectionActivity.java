/*
 * Room picker at the end of the advice flow. Its onClick treats the six room image ids alike and
 * chooses a branch from a boolean extra in the launching intent. On each resume it checks the
 * shared CallConfig.status and, when it is "0", shows a blocked dialog once.
 */
package com.example.livevideoaudiocall.lvc_advice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.ChooseYourGirlsActivity;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;
import app.room.RoomBackClickListener;
import app.prefs.CallConfig;

public class RoomSelectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Resource ids are not compile-time constants in every build setup, so switching on them
     * raises the NonConstantResourceId lint warning suppressed here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_room1:
            case R.id.iv_room2:
            case R.id.iv_room3:
            case R.id.iv_room4:
            case R.id.iv_room5:
            case R.id.iv_room6:
                // The extra defaults to false, so any launch without it, such as from the screens
                // in this package, takes the fetchConfigAndOpenCall branch.
                if (getIntent().getBooleanExtra("IS_FROM_DATING_WITH_GIRLS_ACTIVITY", false)) {
                    AdManager.showRandomFullscreenAd(RoomSelectionActivity.this, new Intent(RoomSelectionActivity.this, ChooseYourGirlsActivity.class));
                } else {
                    fetchConfigAndOpenCall(RoomSelectionActivity.this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        AdManager.showAllBannerAd(this, false);
        ImageView iv_room1 = findViewById(R.id.iv_room1);
        ImageView iv_room2 = findViewById(R.id.iv_room2);
        ImageView iv_room3 = findViewById(R.id.iv_room3);
        ImageView iv_room4 = findViewById(R.id.iv_room4);
        ImageView iv_room5 = findViewById(R.id.iv_room5);
        ImageView iv_room6 = findViewById(R.id.iv_room6);


        // The arrow uses RoomBackClickListener rather than onBackPressed, so it need not match the
        // system back key, which goes to BackPressFlow.
        findViewById(R.id.iv_back).setOnClickListener(new RoomBackClickListener(this));
        ((TextViewMedium) findViewById(R.id.tv_activity_title)).setText("Select Your Room");
    }

    @Override
    public void onResume() {
        super.onResume();
        // CallConfig.status must be non-null here, since equals is called on it. Resetting it to
        // "" stops the dialog from reappearing on later resumes until status is "0" again.
        if (CallConfig.status.equals("0")) {
            showBlockedDialog(CallConfig.message);
            CallConfig.status = "";
        }
    }
}
