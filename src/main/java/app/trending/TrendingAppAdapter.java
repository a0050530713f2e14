/*
 * Shows a JSON array of apps in a RecyclerView, using one of two row layouts chosen by listType.
 * setItems swaps in the array and redraws the list. Each bind reads one JSON object for its name
 * and icon, and in splash mode also its description and a rating. Tapping a row opens that app's
 * store page through AppClickListener. The same listType value decides the layout, the view lookup
 * in the holder and what gets bound.
 */
package app.trending;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import com.calling.livevideocall.randomvideocall.R;

import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrendingAppAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Starts as an empty array, so the list shows no rows until setItems is called.
     */
    public JSONArray items = new JSONArray();
    /**
     * Only the exact value "splash" selects the splash layout and its extra fields, and any other
     * value gives the trending layout. A null value makes equals throw in onCreateViewHolder.
     */
    public String listType;

    public TrendingAppAdapter(Activity activity, String listType) {
        this.activity = activity;
        this.listType = listType;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        try {
            // An index out of range or a non-object entry throws here. The catch then clears the
            // click listener and leaves the rest of the row as it was.
            JSONObject apps = (JSONObject) items.get(position);
            if (apps != null) {
                viewHolder.title.setText(apps.optString("app_name"));
                viewHolder.title.setSelected( true );

                // Load the app icon from the configured base URL into the logo view
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The icon URL joins three parts with no separator: the stored BASE_URL
                // preference, then the half_url string resource, then the entry's app_icon.
                BaseRequestOptions<?> request = Glide.with(activity)
                        .asDrawable()
                        .load(AdManager.getStringPref(activity, "BASE_URL","") + activity.getResources().getString(R.string.half_url) + apps.optString( "app_icon"));
                Objects.requireNonNull(request);
                ((RequestBuilder<?>) request.fitCenter())
                        .into(viewHolder.logo);
                // Pulses the logo: after a 100 ms delay, opacity goes from 0.2 to 1 over 1000 ms,
                // then reverses, and this repeats without end.
                Animation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setStartOffset(100);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                viewHolder.logo.startAnimation(alphaAnimation);

                if(listType.equals("splash")){
                    viewHolder.description.setText(apps.optString("app_description"));
                    viewHolder.description.setSelected( true );

                    Random random = new Random();
                    // Gives a rating in [4.1, 4.9). For example, a nextFloat of 0.5 yields 4.1 +
                    // 0.8 × 0.5 = 4.5, shown as "4.5 | Free". The value changes each time the row
                    // is bound. %.1f uses the default locale, so some devices show a comma.
                    float randomValue = (float) (4.1 + (4.9 - 4.1) * random.nextFloat());
                    viewHolder.rating.setText(String.format("%.1f", randomValue)+ " | Free");
                }

                // A new listener is set on each bind and replaces whatever a recycled holder kept
                // from its earlier row.
                viewHolder.mainLayout.setOnClickListener(new AppClickListener(TrendingAppAdapter.this, apps));
            }
        } catch (Exception ignore) {
            viewHolder.mainLayout.setOnClickListener(null);
            Log.e("AV_TrendingApp", "onBindViewHolder: ");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(listType.equals("splash")){
            return new AppViewHolder( LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.av_splash_list_item, viewGroup, false ));
        }else {
            return new AppViewHolder( LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.av_trending_app_list_item, viewGroup, false ));
        }
    }

    public void setItems(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null array passed to setItems counts as zero rows rather than throwing.
        return items == null ? 0 : items.length();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainLayout;
        public ImageView logo;
        public TextView title, description, rating;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById( R.id.main_rl );
            logo = itemView.findViewById( R.id.iv_logo );
            title = itemView.findViewById( R.id.tv_activity_title );

            // description and rating exist only in the splash layout. They stay null in the other
            // mode, and onBindViewHolder touches them only in splash mode.
            if(listType.equals("splash")){
                description = itemView.findViewById( R.id.tv_app_des );
                rating = itemView.findViewById( R.id.tv_star );
            }
        }
    }
}
