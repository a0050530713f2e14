/*
 * Menu of call modes. Each button opens its screen behind AdManager.showRandomFullscreenAd, and
 * the random call button adds an extra flag. The on-screen back arrow goes through onBackPressed
 * into BackPressFlow. onResume checks the static CallConfig.status and shows the blocked dialog
 * when it is "0".
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.prefs.CallConfig;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.SearchGirlsActivity;
import com.example.livevideoaudiocall.lvc_advice.CallAdviceActivity;
import com.example.livevideoaudiocall.lvc_advice.RoomSelectionActivity;

public class SelectVideoCallTypeActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_call_type);
        AdManager.showAllBannerAd(SelectVideoCallTypeActivity.this, false);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onBackPressed puts the on-screen arrow and the system back key on the
                // same BackPressFlow path.
                onBackPressed();
            }
        });
        // Call Rooms Handler...
        findViewById(R.id.iv_call_rooms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callRoomIntent = new Intent(SelectVideoCallTypeActivity.this, RoomSelectionActivity.class);
                AdManager.showRandomFullscreenAd(SelectVideoCallTypeActivity.this, callRoomIntent);
            }
        });

        findViewById(R.id.iv_random_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectVideoCallTypeActivity.this, SearchGirlsActivity.class);
                // This extra lets SearchGirlsActivity tell that it was opened from this menu.
                intent.putExtra("IS_FROM_SELECT_VIDEO_CALL_TYPE_ACTIVITY", true);
                AdManager.showRandomFullscreenAd(SelectVideoCallTypeActivity.this, intent);
            }
        });

        findViewById(R.id.iv_stranger_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectVideoCallTypeActivity.this, AgeRangeSelectionActivity.class);
                AdManager.showRandomFullscreenAd(SelectVideoCallTypeActivity.this, intent);
            }
        });

        findViewById(R.id.iv_call_advice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(SelectVideoCallTypeActivity.this, CallAdviceActivity.class);
                AdManager.showRandomFullscreenAd(SelectVideoCallTypeActivity.this, callIntent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is reset after the dialog is shown, so returning to this screen won't show it
        // again until status is set to "0" once more.
        if (CallConfig.status.equals("0")) {
            showBlockedDialog(CallConfig.message);
            CallConfig.status = "";
        }
    }
}
