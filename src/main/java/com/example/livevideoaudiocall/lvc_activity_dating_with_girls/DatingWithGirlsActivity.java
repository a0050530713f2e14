/*
 * Shows eleven images whose taps all open RoomSelectionActivity through a fullscreen ad, with an
 * extra that marks where the launch came from. onCreate loads the main native ad and three ad
 * slots, finds the image views and registers the activity as their one click listener. onClick
 * funnels every image id into the same launch method. The toolbar back icon is handled by
 * DatingBackClickListener and the system back key by BackPressFlow.
 */
package com.example.livevideoaudiocall.lvc_activity_dating_with_girls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.dating.DatingBackClickListener;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_advice.RoomSelectionActivity;
import com.example.livevideoaudiocall.lvc_view.TextViewMedium;

public class DatingWithGirlsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as fields only to attach the click listener; no image carries its own data, so every
     * tap has the same result.
     */
    public ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dating_with_girls);
        // Ad container ids resolved against activity_dating_with_girls and filled by
        // showNativeAdsInLayouts; a new slot needs an id here and in the layout.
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

        // Toolbar back goes to a separate listener given this activity, apart from the system back
        // key handled in onBackPressed.
        findViewById(R.id.iv_back).setOnClickListener(new DatingBackClickListener(this));
        ((TextViewMedium) findViewById(R.id.tv_activity_title)).setText("Dating With Girls");

    }

    @Override
    public void onBackPressed() {
        BackPressFlow.handleBackPress(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // All eleven ids fall through to one launch; other ids do nothing.
        switch (v.getId()) {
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
                launchRoomSelectionActivity();
                break;
        }
    }

    /**
     * Unlike the choose-girls screen, this activity is not added to CallConfig.activityStack
     * before the ad.
     */
    private void launchRoomSelectionActivity() {
        Intent intent = new Intent(this, RoomSelectionActivity.class);
        // Lets RoomSelectionActivity tell this entry point apart; any reader has to use this exact
        // key and expect a boolean.
        intent.putExtra("IS_FROM_DATING_WITH_GIRLS_ACTIVITY", true);
        AdManager.showRandomFullscreenAd(this, intent);
    }

}
