/*
 * Plays a searching animation, then shows three profiles picked at random from the bundled
 * random_user.json asset. onCreate starts the ripple, reads the asset, loads the three circle
 * images from consecutive entries of the users array starting at startIndex, and hides the circles
 * so that runnables posted with growing delays can bring them in one by one. revealView runs a
 * circular reveal on a circle. A tap either goes to the call path when the launching intent
 * carries IS_FROM_SELECT_VIDEO_CALL_TYPE_ACTIVITY, or opens the tapped circle's entry in
 * ProfileActivity. Both onClick and the image loads depend on startIndex and users, so they have
 * to stay in step.
 */
package com.example.livevideoaudiocall.lvc_activity_dating_with_girls;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.dating.SearchBackClickListener;
import app.dating.SearchGirlsFirstRunnable;
import app.dating.SearchGirlsSecondRunnable;
import app.dating.SearchGirlsThirdRunnable;
import app.prefs.CallConfig;
import com.bumptech.glide.Glide;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_utils.RippleBackground;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGirlsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index of the first shown entry in users; circle one shows startIndex, circle two startIndex
     * + 1 and circle three startIndex + 2.
     */
    public int startIndex;
    public RippleBackground rippleBackground;
    public CircleImageView girlImageOne, girlImageTwo, girlImageThree;
    /**
     * Set only when the asset holds a non-empty users array.
     */
    public JSONArray users;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finding_girls);
        AdManager.showAllBannerAd(this, true);
        // A first draw of 0 to 2, replaced by a wider draw once the user list loads.
        startIndex = new Random().nextInt(3);

        // ini UI with loader
        girlImageOne = findViewById(R.id.img_circular_one);
        girlImageTwo = findViewById(R.id.img_circular_two);
        girlImageThree = findViewById(R.id.img_circular_three);
        rippleBackground = findViewById(R.id.ripple_background);
        ImageView imageView = findViewById(R.id.centerImage);

        // ini click listeners
        girlImageOne.setOnClickListener(this);
        girlImageTwo.setOnClickListener(this);
        girlImageThree.setOnClickListener(this);

        // start ripple animation
        RippleBackground ripple = this.rippleBackground;
        // The flag stops the animator set from being started twice; every ripple view is made
        // visible before it starts.
        if (!ripple.animationRunning) {
            for (RippleBackground.RippleView rippleView : ripple.rippleViews) {
                rippleView.setVisibility(View.VISIBLE);
            }
            ripple.animatorSet.start();
            ripple.animationRunning = true;
        }
        String json = "";
        try {
            InputStream is = getApplicationContext().getAssets().open("random_user.json");
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8;
            // an IOException is only logged and leaves json as an empty string.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject root = new JSONObject(json);
            // Images are loaded only when the users array exists and has entries; otherwise the
            // circles get nothing from Glide.
            if ((root.optJSONArray("users") != null) && root.optJSONArray("users").length() > 0){
                users = root.optJSONArray("users");
                // nextInt(43) gives 0 to 42, so the three circles read entries up to index 44; for
                // example a draw of 10 shows entries 10, 11 and 12.
                startIndex = new Random().nextInt(43);
                // Each profile name goes through getImageResourceId, so an empty name shows
                // searching_girl_1.
                Glide.with(this).load(getImageResourceId(((JSONObject)users.get(startIndex)).optString("profile"))).into(girlImageOne);
                Glide.with(this).load(getImageResourceId(((JSONObject)users.get(startIndex + 1)).optString("profile"))).into(girlImageTwo);
                Glide.with(this).load(getImageResourceId(((JSONObject)users.get(startIndex + 2)).optString("profile"))).into(girlImageThree);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // hide the girls and reveal them one after another
        girlImageOne.setVisibility(View.INVISIBLE);
        girlImageTwo.setVisibility(View.INVISIBLE);
        girlImageThree.setVisibility(View.INVISIBLE);
        // The three runnables are given this activity and posted 2000, 2500 and 3000 ms after
        // onCreate, so they run half a second apart in circle order.
        girlImageOne.postDelayed(new SearchGirlsFirstRunnable(this), 2000);
        girlImageTwo.postDelayed(new SearchGirlsSecondRunnable(this), 2500);
        girlImageThree.postDelayed(new SearchGirlsThirdRunnable(this), 3000);

        findViewById(R.id.iv_back).setOnClickListener(new SearchBackClickListener(this));
    }

    public int getImageResourceId(String resourceName) {        
        // Returns 0 when no drawable has that name, because getIdentifier does so; only an empty
        // name picks the fallback.
        return resourceName.length() > 0 ? getResources().getIdentifier(resourceName, "drawable", getPackageName()) : R.drawable.searching_girl_1;
    }

    @Override
    public void onBackPressed() {        
        BackPressFlow.handleBackPress(this);
    }

    // reveal the circular view
    public static void revealView(SearchGirlsActivity activity, View view) {
        // The activity is checked for null but not otherwise used; the work is done on the view
        // alone.
        Objects.requireNonNull(activity);
        // Get the center for the clipping circle.
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        // Half-sizes give the center, and the hypotenuse is the distance to a corner, so the
        // circle covers the whole view; a 200 by 100 view gives cx 100, cy 50 and a radius of
        // about 111.8.
        float maxRadius = (float) Math.hypot(cx, cy);
        // Circular reveal animators cannot run on a detached view, so both the reveal and the
        // visibility change are skipped then and the view stays invisible.
        if (view.isAttachedToWindow()) {
            // Return a Circular Reveal animator
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, maxRadius);
            // Made visible just before the animator starts, so the view shows through the growing
            // circle from radius 0.
            view.setVisibility(View.VISIBLE);
            revealAnimator.start();

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_circular_one:
                // The flag defaults to false, so without it a tap opens a profile; with it all
                // three circles take the same call path.
                if (getIntent().getBooleanExtra("IS_FROM_SELECT_VIDEO_CALL_TYPE_ACTIVITY", false)) {
                    fetchConfigAndOpenCall(this);

                } else {

                    try {
                        // Reads the same entry that circle one's image came from, so this index
                        // must match the one used when loading images.
                        openProfile((JSONObject) users.get(startIndex));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.img_circular_two:
                if (getIntent().getBooleanExtra("IS_FROM_SELECT_VIDEO_CALL_TYPE_ACTIVITY", false)) {
                    
                    fetchConfigAndOpenCall(this);

                } else {
                    try {
                        // Second circle pairs with entry startIndex + 1.
                        openProfile((JSONObject) users.get(startIndex + 1));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.img_circular_three:
                if (getIntent().getBooleanExtra("IS_FROM_SELECT_VIDEO_CALL_TYPE_ACTIVITY", false)) {
                    fetchConfigAndOpenCall(this);
                } else {

                    try {
                        // Third circle pairs with entry startIndex + 2.
                        openProfile((JSONObject) users.get(startIndex + 2));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The profile travels as a JSON string under CURRENT_PROFILE, parsed back by ProfileActivity.
     * This activity is added to CallConfig.activityStack before the fullscreen ad call.
     */
    public final void openProfile(JSONObject selectedProfile){
        Intent intent = new Intent(this, ProfileActivity.class);
        // The whole entry is sent as text, so ProfileActivity gets every field it holds, such as
        // name, age, country and profile.
        intent.putExtra("CURRENT_PROFILE", selectedProfile.toString());
        
        CallConfig.activityStack.add(this);
        AdManager.showRandomFullscreenAd(this, intent);
    }
}
