/*
 * Entry screen of the advice section, with seven image buttons. They lead to BannerOneActivity,
 * BannerTwoActivity, FinalSubBannerActivity and BannerOneOneActivity, and three separate buttons
 * lead to JoinCallRoomActivity. Each button passes an intent for its target to
 * AdManager.showRandomFullscreenAd. None of them touches CallConfig.activityStack, unlike most
 * forward buttons in the screens it leads to. It requests a native ad rather than the banner ads
 * of those screens, and back navigation goes through BackPressFlow.
 */
package com.example.livevideoaudiocall.lvc_advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;

public class CallAdviceActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_advice);
        // This screen calls showNativeAd, where every screen it leads to calls showAllBannerAd.
        AdManager.showNativeAd(this, false);
        AdManager.showNativeSequenceAd(this, false);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the arrow and the system back key on one path through BackPressFlow.
                onBackPressed();
            }
        });


        findViewById(R.id.iv_adv_banner1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, BannerOneActivity.class));
            }
        });


        findViewById(R.id.iv_join_call_room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three join-room buttons all open the same JoinCallRoomActivity with no
                // extras, so they behave identically.
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, JoinCallRoomActivity.class));
            }
        });


        findViewById(R.id.iv_join_call_room2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, JoinCallRoomActivity.class));
            }
        });


        findViewById(R.id.iv_join_call_room3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, JoinCallRoomActivity.class));
            }
        });


        findViewById(R.id.iv_adv_banner2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, BannerTwoActivity.class));
            }
        });


        findViewById(R.id.iv_adv_banner3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FinalSubBannerActivity has a single button toward RoomSelectionActivity, a
                // shorter route than through the banner branches.
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, FinalSubBannerActivity.class));
            }
        });

        findViewById(R.id.iv_adv_banner4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps directly into the middle of the first branch, bypassing BannerOneActivity.
                AdManager.showRandomFullscreenAd(CallAdviceActivity.this, new Intent(CallAdviceActivity.this, BannerOneOneActivity.class));
            }
        });


    }
}
