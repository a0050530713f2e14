/*
 * Shows a fixed title plus the app name with the installed versionName read from the package
 * manager. The on-screen back arrow calls onBackPressed, so both back paths go through
 * BackPressFlow, which may show an ad before the screen finishes.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ads.BackPressFlow;

import com.calling.livevideocall.randomvideocall.R;

/**
 * About screen: the app name and its installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("About");
        // Stays empty if the lookup of the app's own package fails, so the text then reads
        // "Version " with nothing after it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_main_text)).setText(getString(R.string.app_name) + "\nVersion " + version);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
