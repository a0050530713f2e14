/*
 * Age step of profile setup. A dropdown is filled from ages_array and pre-filled with the stored
 * age. In edit mode the button reads DONE. The next and back buttons are handled by separate
 * listener classes that receive this activity.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.startup.SelectYourAgeBackListener;
import app.startup.SelectYourAgeNextListener;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

public class SelectYourAgeActivity extends BaseActivity {

    public AutoCompleteTextView ageInput;
    public Button nextButton;

    /**
     * Assigned in onCreate to the latest instance. Nothing in this class clears it.
     */
    public static SelectYourAgeActivity instance;

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);

        // initialize with this instance to static variable.
        SelectYourAgeActivity.instance = this;

        AdManager.showAllBannerAd(SelectYourAgeActivity.this, false);

        ageInput = findViewById(R.id.autoCompleteTvForAgeSelection);
        nextButton = findViewById(R.id.next_btn);

        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.ages_array, R.layout.dropdown_item);
        // With setFreezesText(false), the view does not restore its own text when recreated, so
        // the shown value comes from the stored age below.
        ageInput.setFreezesText(false);
        ageInput.setAdapter(adapter);

        /*
         * if an age was saved before, show it as selected value
         */
        if (preferenceStore != null) {
            int userAge = preferenceStore.getInt(userAgeKey);
            // -1 is treated as no saved age, which leaves the field empty.
            if (userAge != -1) {
                // Passing false sets the text without filtering, so the dropdown list does not pop
                // open on load.
                ageInput.setText(String.valueOf(userAge), false);
            }
        }

        if (EditUserProfileActivity.instance != null) {
            nextButton.setText("DONE");
        }

        nextButton.setOnClickListener(new SelectYourAgeNextListener(SelectYourAgeActivity.this));


        findViewById(R.id.iv_back).setOnClickListener(new SelectYourAgeBackListener(SelectYourAgeActivity.this));

        TextViewMedium tvActivityTitle = findViewById(R.id.tv_activity_title);
        tvActivityTitle.setText("Select Your Age");
    }
}
