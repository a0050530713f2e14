/*
 * Lists apps in a three-column grid, and the screen has two modes chosen by the FROM_GIFT extra.
 * In gift mode it shows a back button, hides the bottom bar and lists the config's customAds. In
 * the other mode it hides the back button and shows a bottom bar with rate, yes and no actions,
 * and it lists trendingApps. Both lists come from the shared AdManager.config, which must be set
 * before this screen opens.
 */
package com.example.livevideoaudiocall.vc_trendingapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.trending.BackClickListener;
import app.trending.TrendingAppAdapter;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_activity.MainActivity;

public class AV_TrendingAppActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public TrendingAppAdapter adapter;
    public LinearLayout bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_trending_app_activity);

        backButton = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recyclerView);
        bottomLayout = findViewById(R.id.ly_bottom);

        // FROM_GIFT defaults to false when the extra is absent, so an intent without it opens the
        // bottom-bar mode.
        if (getIntent().getBooleanExtra("FROM_GIFT", false)) {
            backButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // The listener is attached in both modes, but the button can be tapped only in gift mode,
        // where it is visible.
        backButton.setOnClickListener(new BackClickListener(AV_TrendingAppActivity.this));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new TrendingAppAdapter(this, "trending");
        recyclerView.setAdapter(adapter);

        // The same extra is read a second time, so the list shown always matches the visibility
        // choice made above.
        if (getIntent().getBooleanExtra("FROM_GIFT", false)) {
            adapter.setItems(AdManager.config.customAds);
        } else {
            adapter.setItems(AdManager.config.trendingApps);
        }

        findViewById(R.id.tv_rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's own package name.
                AdManager.openPlayStore(AV_TrendingAppActivity.this, getPackageName());
            }
        });

        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.instance is a static reference and must be non-null here, or the
                // click throws. finishAffinity then finishes this activity and the activities
                // below it in the task that share its affinity.
                MainActivity.instance.finish();
                finishAffinity();
            }
        });

        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen closes, which returns the user to whichever screen launched it.
                finish();
            }
        });
    }
}
