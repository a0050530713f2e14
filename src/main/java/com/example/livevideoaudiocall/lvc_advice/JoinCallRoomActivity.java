/*
 * Three-way entry to room selection, reached from CallAdviceActivity. The buttons iv_join_room1,
 * iv_join_room2 and iv_join_room3 behave identically. Each appends this activity to the shared
 * CallConfig.activityStack, then passes a plain RoomSelectionActivity intent to
 * AdManager.showRandomFullscreenAd. That intent carries no IS_FROM_DATING_WITH_GIRLS_ACTIVITY
 * extra, which RoomSelectionActivity reads with a default of false.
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

public class JoinCallRoomActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes before the lookups, because the listener registrations below depend on
        // the inflated views.
        setContentView(R.layout.activity_join_call_room);
        AdManager.showAllBannerAd(this, false);
        AdManager.showNativeSequenceAd(this, false);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the BackPressFlow path with the system back key through the overridden
                // onBackPressed.
                onBackPressed();
            }
        });


        findViewById(R.id.iv_join_room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap appends again, and nothing here removes or deduplicates entries.
                CallConfig.activityStack.add(JoinCallRoomActivity.this);
                AdManager.showRandomFullscreenAd(JoinCallRoomActivity.this, new Intent(JoinCallRoomActivity.this, RoomSelectionActivity.class));
            }
        });


        findViewById(R.id.iv_join_room2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallConfig.activityStack.add(JoinCallRoomActivity.this);
                AdManager.showRandomFullscreenAd(JoinCallRoomActivity.this, new Intent(JoinCallRoomActivity.this, RoomSelectionActivity.class));
            }
        });

        findViewById(R.id.iv_join_room3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallConfig.activityStack.add(JoinCallRoomActivity.this);
                AdManager.showRandomFullscreenAd(JoinCallRoomActivity.this, new Intent(JoinCallRoomActivity.this, RoomSelectionActivity.class));
            }
        });


    }
}
