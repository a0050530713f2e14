/*
 * Stores the user's interest choice in preferenceStore and mirrors it in two image toggles, one
 * highlighted and one normal. onCreate restores the highlight from the stored value. Outside edit
 * mode, Next continues to SelectYourAgeActivity behind a random fullscreen ad. Back presses, both
 * the system key and the on-screen arrow, go to separate handler classes.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.startup.SelectInterestedBackListener;

import com.calling.livevideocall.randomvideocall.R;

/**
 * Gender choice screen. Each tap saves its value under interestedTypeKey immediately, not on Next. When
 * EditUserProfileActivity.instance is set, this screen acts as an editor: the button reads DONE
 * and just finishes.
 */
public class SelectInterestedInActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleTextView;
    public ImageView boyImageView, girlImageView;
    public Button nextBtn;

    /**
     * Assigned in onCreate to the latest instance. Nothing in this class clears it.
     */
    public static SelectInterestedInActivity instance;

    @Override
    public void onBackPressed() {
        // The system back key is handed to BackPressFlow instead of finishing directly.
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_boy_btn:
                // The choice is written before the images change, so the stored value and the
                // highlight agree even if Next is never pressed.
                this.preferenceStore.putString(interestedTypeKey, boyValue);
                boyImageView.setImageResource(R.drawable.ic_boy_selection);
                girlImageView.setImageResource(R.drawable.ic_girl_normal);

                break;
            case R.id.iv_girl_btn:
                this.preferenceStore.putString(interestedTypeKey, girlValue);

                boyImageView.setImageResource(R.drawable.ic_boy_normal);
                girlImageView.setImageResource(R.drawable.ic_girl_selection);
                break;
            case R.id.next_btn:
                // If the stored value is exactly empty, girlValue is saved as the default. A null
                // value is left unchanged.
                String strUserGender = preferenceStore.getString(interestedTypeKey);
                if (strUserGender != null && strUserGender.equals("")) {
                    preferenceStore.putString(interestedTypeKey, girlValue);
                }

                // A non-null EditUserProfileActivity.instance marks edit mode. In that mode the
                // saved choice is already stored, so finishing is enough.
                if (EditUserProfileActivity.instance != null) {
                    finish();
                } else {
                    Intent intent = new Intent(SelectInterestedInActivity.this, SelectYourAgeActivity.class);
                    AdManager.showRandomFullscreenAd(SelectInterestedInActivity.this, intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_interested_in);

        // reference to static variable.
        SelectInterestedInActivity.instance = this;
        AdManager.showAllBannerAd(SelectInterestedInActivity.this, false);
        ImageView iv_back = findViewById(R.id.iv_back);
        titleTextView = findViewById(R.id.tv_main_text);
        boyImageView = findViewById(R.id.iv_boy_btn);
        girlImageView = findViewById(R.id.iv_girl_btn);
        nextBtn = findViewById(R.id.next_btn);

        String s1 = colorText("\"I'm", "#13111D");
        String s2 = colorText("Interested", "#00D80A");
        String s3 = colorText("in\"", "#13111D");
        String str1 = s1 + " " + s2 + " " + s3;
        titleTextView.setText(Html.fromHtml(str1));

        // If nothing is stored, or the value matches neither constant, both images keep their
        // layout defaults and nothing appears selected.
        if (this.preferenceStore != null) {
            String strUserGender = this.preferenceStore.getString(interestedTypeKey);
            if (strUserGender != null) {
                if (strUserGender.equals(boyValue)) {
                    boyImageView.setImageResource(R.drawable.ic_boy_selection);
                    girlImageView.setImageResource(R.drawable.ic_girl_normal);
                } else if (strUserGender.equals(girlValue)) {
                    boyImageView.setImageResource(R.drawable.ic_boy_normal);
                    girlImageView.setImageResource(R.drawable.ic_girl_selection);
                }
            }
        }

        if (EditUserProfileActivity.instance != null) {
            nextBtn.setText("DONE");
        }

        findViewById(R.id.iv_back).setOnClickListener(new SelectInterestedBackListener(SelectInterestedInActivity.this));
    }
}
