/*
 * Runnable that passes the activity's girlImageTwo to SearchGirlsActivity.revealView, reading the
 * field when it runs rather than when it is constructed.
 */
package app.dating;

import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.SearchGirlsActivity;

public class SearchGirlsSecondRunnable implements Runnable {
    public final SearchGirlsActivity activity;

    public SearchGirlsSecondRunnable(SearchGirlsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        SearchGirlsActivity.revealView(activity, activity.girlImageTwo);
    }
}
