/*
 * Shows one profile that arrives as a JSON string in the launching intent under CURRENT_PROFILE.
 * onCreate shows banner ads, parses the string, loads the picture with Glide from a drawable named
 * by the profile field, and fills the name, age and city lines from the name, age and country
 * fields. The call button goes to ProfileActionClickListener, the toolbar back icon to
 * ProfileBackClickListener, and the system back key to BackPressFlow.
 */
package com.example.livevideoaudiocall.lvc_activity_dating_with_girls;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.dating.ProfileActionClickListener;
import app.dating.ProfileBackClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.example.livevideoaudiocall.lvc_view.TextViewBold;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    public CircleImageView profileImage;
    public TextViewBold nameText;
    public TextViewMedium ageText, cityText;
    public LinearLayout startCallLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Banner ads are requested before the views are looked up and filled.
        AdManager.showAllBannerAd(this, true);
        profileImage = findViewById(R.id.img_circular);
        nameText = findViewById(R.id.txt_name);
        ageText = findViewById(R.id.txt_age);
        cityText = findViewById(R.id.txt_city);
        startCallLayout = findViewById(R.id.start_call_ll);

        JSONObject currentProfile = null;
        try {
            // The sender writes the profile with JSONObject.toString, so a parse failure is only
            // logged and currentProfile stays null.
            currentProfile = new JSONObject(getIntent().getStringExtra("CURRENT_PROFILE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestManager requestManager = Glide.with(this);
        // optString yields an empty string when the key is absent, which picks the fallback image
        // below.
        String profileImageName = currentProfile.optString("profile");
        // A non-empty name is looked up as a drawable in this package, and getIdentifier gives 0
        // when no drawable has that name; an empty name loads searching_girl_1.
        requestManager.load(profileImageName.length() > 0
                ? getResources().getIdentifier(profileImageName, "drawable", getPackageName())
                : R.drawable.searching_girl_1).into(profileImage);
        nameText.setText(currentProfile.optString("name"));
        // Label and value get separate colors and are joined by two non-breaking spaces before
        // Html.fromHtml renders them, so "Age :" shows in black and the value in grey.
        String profileTitle = colorText("Age :", "#000000");
        String profileContent = colorText(String.valueOf(currentProfile.optString("age")), "#7A7A7A");
        ageText.setText(Html.fromHtml(profileTitle + "&nbsp;&nbsp;" + profileContent));
        String cityTitle = colorText("City :", "#000000");
        // The City line shows the profile's country field.
        String cityContent = colorText(currentProfile.optString("country"), "#7A7A7A");
        cityText.setText(Html.fromHtml(cityTitle + "&nbsp;&nbsp;" + cityContent));



        // The call button's action lives in a listener object that is handed this activity.
        startCallLayout.setOnClickListener(new ProfileActionClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new ProfileBackClickListener(this));

        ((TextViewMedium)findViewById(R.id.tv_activity_title)).setText("Profile");
    }

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }
}
