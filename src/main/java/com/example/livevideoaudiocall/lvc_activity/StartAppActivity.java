/*
 * Launch screen that shows a banner ad and a native ad in adsLayout2. It preloads a back-button ad
 * when startAdType is "1". The terms, privacy and start buttons are handled by three listener
 * classes that receive this activity.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import app.ads.AdManager;
import app.preload.backpress.BackButtonAdPreloader;
import app.startup.PolicyDialogClickListener;
import app.startup.StartAppClickListener;
import app.startup.StartClickListener;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

public class StartAppActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextViewMedium txt_terms_of_use, txt_privacy_policy;
    public Button btn_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_app);
        int[] layoutIds = {R.id.adsLayout2};
        AdManager.showAllBannerAd(StartAppActivity.this, false);
        AdManager.showNativeAdsInLayouts(StartAppActivity.this, layoutIds, true);

        // Only "1" triggers the preload here, while MainActivity also accepts "2".
        if (AdManager.config.startAdType.equals("1")) {

            BackButtonAdPreloader.loadNextAd(StartAppActivity.this);
        }

        ScrollView mainContentScrollView = findViewById(R.id.scrollable_ll);

        txt_terms_of_use = findViewById(R.id.txt_terms_of_use);
        txt_privacy_policy = findViewById(R.id.txt_privacy_policy);
        btn_start = findViewById(R.id.btn_start);

        txt_terms_of_use.setOnClickListener(new StartAppClickListener(StartAppActivity.this));

        txt_privacy_policy.setOnClickListener(new PolicyDialogClickListener(StartAppActivity.this));

        btn_start.setOnClickListener(new StartClickListener(StartAppActivity.this));

    }

}
