/*
 * Screen under BannerTwoActivity with two forward buttons that cross into the first branch, one to
 * BannerOneOneActivity and one to BannerOneThreeActivity. Only the first records this activity in
 * CallConfig.activityStack before handing its intent to AdManager.showRandomFullscreenAd.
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

public class BannerTwoOneActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the ads and listeners are set up, since the findViewById
        // calls below need it.
        setContentView(R.layout.activity_banner_two_one);
        AdManager.showAllBannerAd(this, false);
        AdManager.showNativeSequenceAd(this, false);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_banner2_a21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same instance is appended on every tap, so two taps leave two entries.
                CallConfig.activityStack.add(BannerTwoOneActivity.this);
                AdManager.showRandomFullscreenAd(BannerTwoOneActivity.this, new Intent(BannerTwoOneActivity.this, BannerOneOneActivity.class));
            }
        });

        findViewById(R.id.iv_banner2_a22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No stack entry is made for this target, which itself offers only a back button.
                AdManager.showRandomFullscreenAd(BannerTwoOneActivity.this, new Intent(BannerTwoOneActivity.this, BannerOneThreeActivity.class));
            }
        });

    }
}
