/*
 * Publishes itself through the static instance, shows the banner ads and fills the country
 * dropdown from the countries_array resource, prefilled with the saved country. The next and
 * back-arrow listeners receive this activity and do the actual work. The hardware back key instead
 * goes through BackPressFlow, which may show an ad before finishing.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.startup.SelectYourCountryBackListener;
import app.startup.SelectYourCountryNextListener;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

/**
 * Country screen backed by the countries_array dropdown. Next and back are handled by their
 * listeners, and the button reads DONE while a profile edit is open.
 */
public class SelectYourCountryActivity extends BaseActivity {

    public AutoCompleteTextView countryInput;
    public Button nextButton;

    public static SelectYourCountryActivity instance;

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        SelectYourCountryActivity.instance = this;
        AdManager.showAllBannerAd(SelectYourCountryActivity.this, false);

        countryInput = findViewById(R.id.autoCompleteTvForCountrySelection);
        nextButton = findViewById(R.id.next_btn);
        countryInput.setAdapter(ArrayAdapter.createFromResource(this, R.array.countries_array, R.layout.dropdown_item));
        // a country saved before is shown as the selected value
        countryInput.setText(preferenceStore.getString(userCountryKey), false);

        // The check is only on the static reference, so any non-null
        // EditUserProfileActivity.instance switches the label, whatever that screen's own state.
        if (EditUserProfileActivity.instance != null) {
            nextButton.setText("DONE");
        }
        nextButton.setOnClickListener(new SelectYourCountryNextListener(SelectYourCountryActivity.this));
        findViewById(R.id.iv_back).setOnClickListener(new SelectYourCountryBackListener(SelectYourCountryActivity.this));
        ((TextViewMedium) findViewById(R.id.tv_activity_title)).setText("Select Your Country");
    }
}
