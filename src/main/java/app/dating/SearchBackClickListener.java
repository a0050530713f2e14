/*
 * Click handler that sends any tap on its view to the held SearchGirlsActivity's onBackPressed, so
 * the view acts like the system back key.
 */
package app.dating;

import android.view.View;

import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.SearchGirlsActivity;

public class SearchBackClickListener implements View.OnClickListener {
    public final SearchGirlsActivity activity;

    public SearchBackClickListener(SearchGirlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
