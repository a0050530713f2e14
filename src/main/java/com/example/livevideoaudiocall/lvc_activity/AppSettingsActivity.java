/*
 * Settings menu: onClick maps each row to an action. Profile edit and About open through
 * AdManager's random full-screen ad step, share and rate go to helpers, more apps opens the
 * more_app_url string in a viewer, and the privacy policy opens directly. onCreate loads the
 * layout and banners; onResume sets the title and the back-arrow listener each time the screen
 * returns.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.ads2.BannerFallbackLoader;
import app.startup.AppSettingsBackListener;

import com.calling.livevideocall.randomvideocall.R;

public class AppSettingsActivity extends BaseActivity implements View.OnClickListener{


    @Override
    public void onBackPressed() {
        // System back uses BackPressFlow; the on-screen arrow uses AppSettingsBackListener, set in
        // onResume.
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onClick(View v) {
        Intent newActivity;
        switch (v.getId()) {


            case R.id.edit_profile_ll:
                newActivity = new Intent(this, EditUserProfileActivity.class);
                AdManager.showRandomFullscreenAd(this, newActivity);
                break;

            case R.id.share_app_ll:
                BannerFallbackLoader.shareApp(this);
                break;

            case R.id.about_ll:
                newActivity = new Intent(this, AboutActivity.class);
                AdManager.showRandomFullscreenAd(this, newActivity);
                break;

            case R.id.rate_app_ll:
                // The app's own package name is passed, so the store page shown is this app's.
                AdManager.openPlayStore(this, getPackageName());
                break;

            case R.id.more_app_ll:
                String moreApp = getResources().getString(R.string.more_app_url);
                // A null or blank more_app_url skips the launch attempt entirely.
                if ((moreApp != null) && (!moreApp.equals(""))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreApp));
                    try {
                        // The viewer opens with FLAG_ACTIVITY_NEW_TASK. If no activity accepts
                        // the URL, the same toast as for an empty one is shown.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Oops! No More App Found", Toast.LENGTH_LONG).show();
                    }
                } else Toast.makeText(this, "Oops! No More App Found", Toast.LENGTH_LONG).show();
                break;

            case R.id.policy_ll:
                // The privacy policy opens with startActivity directly, not through
                // AdManager.showRandomFullscreenAd like the other rows.
                newActivity = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(newActivity);
                break;



        }

    }


    /**
     * Assigned in onCreate and used in onResume, which always runs after onCreate, so it is set
     * before the title is written.
     */
    public TextView activityTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_settings);

        AdManager.showAllBannerAd(this, false);


        ImageView backIv = findViewById(R.id.iv_back);
        activityTitleTv = findViewById(R.id.tv_activity_title);

        LinearLayout editProfileLl = findViewById(R.id.edit_profile_ll);
        LinearLayout rateAppLl = findViewById(R.id.rate_app_ll);
        LinearLayout policyLl = findViewById(R.id.policy_ll);
        LinearLayout moreAppLl = findViewById(R.id.more_app_ll);
        LinearLayout shareAppLl = findViewById(R.id.share_app_ll);
        LinearLayout aboutLl = findViewById(R.id.about_ll);

    }



    @Override
    public void onResume() {
        super.onResume();
        // Setting the title and back listener here applies them again on every resume, not only on
        // creation.
        activityTitleTv.setText("Settings");

        findViewById(R.id.iv_back).setOnClickListener(new AppSettingsBackListener(this));
    }

}
