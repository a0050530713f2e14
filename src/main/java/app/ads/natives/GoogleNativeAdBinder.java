/*
 * The Google SDK calls this when a native ad loads. It inflates the Google layout and fills the
 * headline, body and call to action. It then hands those views and the ad to the NativeAdView,
 * swaps that view into the container and makes the container visible.
 */
package app.ads.natives;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calling.livevideocall.randomvideocall.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Shows a loaded Google native ad in its layout; the small layout leaves out the body. */
public class GoogleNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final LinearLayout container;
    public final boolean small;
    public final Activity activity;

    public GoogleNativeAdBinder(LinearLayout container, boolean small, Activity activity) {
        this.container = container;
        this.small = small;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.google_native_ad_layout, container, false);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        TextView callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        body.setVisibility(small ? View.GONE : View.VISIBLE);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // setNativeAd comes after the asset views are assigned, so the view already knows its
        // headline, body and button when it receives the ad.
        adView.setNativeAd(nativeAd);
        // Unlike the Facebook listener, this clears the container first, so each load replaces the
        // previous ad instead of adding to it.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
