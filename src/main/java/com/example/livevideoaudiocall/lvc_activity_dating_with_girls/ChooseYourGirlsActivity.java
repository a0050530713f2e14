/*
 * Shows a grid of eleven images and sends a tap on any of them to SearchGirlsActivity by way of a
 * fullscreen ad. onCreate fills the main native ad and three ad slots, finds the image views and
 * registers the activity itself as their shared click listener, so onClick only has to tell the
 * image ids apart. The toolbar back icon goes to ChooseGirlsBackListener and the system back key
 * goes to BackPressFlow, both given this activity.
 */
package com.example.livevideoaudiocall.lvc_activity_dating_with_girls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.dating.ChooseGirlsBackListener;
import app.prefs.CallConfig;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

public class ChooseYourGirlsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Held as fields only so the listener can be attached; every one of the eleven leads to the
     * same screen.
     */
    public ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_your_girl);

        // Ad container ids from activity_choose_your_girl that showNativeAdsInLayouts fills, so
        // each id has to exist in that layout.
        int[] adsLayouts = {R.id.adsLayout_one, R.id.adsLayout_two, R.id.adsLayout_three};
        AdManager.showNativeAd(this, false);
        AdManager.showNativeAdsInLayouts(this, adsLayouts, true);

        // ini UI
        imageOne = findViewById(R.id.img_1);
        imageTwo = findViewById(R.id.img_2);
        imageThree = findViewById(R.id.img_3);
        imageFour = findViewById(R.id.img_4);
        imageFive = findViewById(R.id.img_5);
        imageSix = findViewById(R.id.img_6);
        imageSeven = findViewById(R.id.img_7);
        imageEight = findViewById(R.id.img_8);
        imageNine = findViewById(R.id.img_9);
        imageTen = findViewById(R.id.img_10);
        imageEleven = findViewById(R.id.img_11);

        // ini click listeners
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);
        imageThree.setOnClickListener(this);
        imageFour.setOnClickListener(this);
        imageFive.setOnClickListener(this);
        imageSix.setOnClickListener(this);
        imageSeven.setOnClickListener(this);
        imageEight.setOnClickListener(this);
        imageNine.setOnClickListener(this);
        imageTen.setOnClickListener(this);
        imageEleven.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(new ChooseGirlsBackListener(this));
        ((TextViewMedium) findViewById(R.id.tv_activity_title)).setText("Choose Your Girls");
    }

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    /**
     * This activity is added to CallConfig.activityStack before the fullscreen ad call, which is
     * handed the intent for SearchGirlsActivity.
     */
    private void gotoSearchGirlsActivity() {
        Intent intent = new Intent(this, SearchGirlsActivity.class);
        CallConfig.activityStack.add(this);
        AdManager.showRandomFullscreenAd(this, intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Ids other than the eleven images match no case and do nothing; the lint suppression
        // allows switching on R ids, which the build tools may not treat as constants.
        switch (view.getId()) {
            case R.id.img_1:
            case R.id.img_2:
            case R.id.img_3:
            case R.id.img_4:
            case R.id.img_5:
            case R.id.img_6:
            case R.id.img_7:
            case R.id.img_8:
            case R.id.img_9:
            case R.id.img_10:
            case R.id.img_11:
                gotoSearchGirlsActivity();
                break;
        }
    }
}
