/*
 * End screen of this branch: it requests banner and native-sequence ads and has only a back
 * button, so the user leaves it solely through BackPressFlow.
 */
package com.example.livevideoaudiocall.lvc_advice;

import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;

public class BannerOneThreeActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        // Both the system back key and the iv_back arrow end up here, with this activity passed to
        // BackPressFlow.handleBackPress.
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_one_three);
        AdManager.showAllBannerAd(this, false);
        AdManager.showNativeSequenceAd(this, false);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
