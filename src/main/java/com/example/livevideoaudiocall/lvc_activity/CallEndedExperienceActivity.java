/*
 * Post-call screen: shows a fixed title and a two-colored "Call Ended Successfully" line built
 * with colorText and Html.fromHtml, and wires the back, home and rate buttons to their listeners.
 * The system back key goes through BackPressFlow.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.ads.BackPressFlow;
import app.startup.CallEndedBackListener;
import app.startup.CallEndedHomeListener;
import app.startup.CallEndedRateListener;

import com.calling.livevideocall.randomvideocall.R;

public class CallEndedExperienceActivity extends BaseActivity{


    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }


    public TextView activityTitleTv;
    public TextView mainTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_call_ended_experience);

        activityTitleTv = findViewById(R.id.tv_activity_title);
        mainTextView = findViewById(R.id.tv_main_text);

        activityTitleTv.setText("Live Video Call");

        String text1 = colorText("Call Ended ", "#13111D");
        String text2 = colorText("Successfully", "#00D80A");
        // Html.fromHtml turns the two font tags into colored spans, so the first phrase shows in a
        // dark color and "Successfully" in green.
        mainTextView.setText(Html.fromHtml(text1 + " " + text2));

        // Each button gets a listener object holding this activity, so what the buttons do is
        // defined in those listener classes.
        findViewById(R.id.iv_back).setOnClickListener(new CallEndedBackListener(this));

        findViewById(R.id.iv_home).setOnClickListener(new CallEndedHomeListener(this));

        findViewById(R.id.iv_rate_us_btn).setOnClickListener(new CallEndedRateListener(this));

    }
}
