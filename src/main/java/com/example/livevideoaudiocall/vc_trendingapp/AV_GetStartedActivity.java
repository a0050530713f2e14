/*
 * Shows the trending apps from the shared AdManager config in a vertical list under a banner ad.
 * Tapping the get-started text sends the user on to StartAppActivity through AdManager's
 * fullscreen-ad call.
 */
package com.example.livevideoaudiocall.vc_trendingapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.trending.TrendingAppAdapter;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

public class AV_GetStartedActivity extends BaseActivity {
    public TrendingAppAdapter adapter;
    public RecyclerView recyclerView;
    public TextView getStartedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_get_started_acvtivity);

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        recyclerView = findViewById(R.id.recyclerView);
        getStartedText = findViewById(R.id.tv_get_started);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The "splash" tag passed here is the only thing that distinguishes this adapter from the
        // "trending" one in AV_TrendingAppActivity, apart from their items and layout managers.
        adapter = new TrendingAppAdapter(this, "splash");
        recyclerView.setAdapter(adapter);
        // Reads AdManager.config directly, so the config must already be set when this screen is
        // created, or this line throws a NullPointerException. The adapter is attached first and
        // filled afterwards.
        adapter.setItems(AdManager.config.trendingApps);

        AdManager.showAllBannerAd(this, false);

        getStartedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is handed to AdManager.showRandomFullscreenAd rather than
                // started directly. FINISH_SCREEN is set true for the receiving screen to read.
                Intent intent = new Intent(AV_GetStartedActivity.this, StartAppActivity.class);
                intent.putExtra("FINISH_SCREEN", true);
                AdManager.showRandomFullscreenAd(AV_GetStartedActivity.this, intent);
            }
        });
    }
}
