/*
 * Renders a Facebook native ad into the given container once it loads. It inflates the Facebook
 * layout inside a NativeAdLayout, fills in the texts, ad choices and call to action, then
 * registers the title and button as clickable views. The small flag hides the media and body.
 * Every other callback only logs. FacebookNativeAdMethodListener overrides onError to load a
 * fallback and reassigns the non-final tag to log under its own name.
 */
package app.ads.natives;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;

import com.calling.livevideocall.randomvideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/** Facebook native ad of a layout: shown when loaded; a failure is only logged. */
public class FacebookNativeAdListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final Activity activity;
    public final LinearLayout container;
    public final boolean small;
    public String tag = "NativeAdFailMethod";

    public FacebookNativeAdListener(NativeAd nativeAd, Activity activity, LinearLayout container, boolean small) {
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.container = container;
        this.small = small;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d(tag, "onMediaDownloaded: Facebook Native");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.logDebug(tag, "onAdLoaded: Facebook Native");
        // The listener is tied to one NativeAd, so a load event for a different ad object is
        // ignored and nothing is drawn into this container.
        if (nativeAd != ad) {
            return;
        }
        // Clears any earlier view registration before the ad is bound to the fresh layout built
        // below.
        nativeAd.unregisterView();
        container.setVisibility(View.VISIBLE);
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        container.addView(nativeAdLayout);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        // The container is emptied, then the ad choices view is put first in it.
        adChoicesContainer.addView(new AdOptionsView(activity, nativeAd, nativeAdLayout), 0);

        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        MediaView media = adView.findViewById(R.id.native_ad_media);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(nativeAd.getSponsoredTranslation());
        body.setText(nativeAd.getAdBodyText());
        callToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The small layout keeps only the banner row.
        media.setVisibility(small ? View.GONE : View.VISIBLE);
        body.setVisibility(small ? View.GONE : View.VISIBLE);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        // The icon view and the list holding the title and button tell the SDK which views count
        // as ad clicks; media is the main media view.
        nativeAd.registerViewForInteraction(adView, media, (MediaView) adView.findViewById(R.id.native_icon_view), clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(tag, "onAdClicked: Facebook Native");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(tag, "onLoggingImpression: Facebook Native");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.logDebug(tag, "onError: Facebook Native");
    }
}
