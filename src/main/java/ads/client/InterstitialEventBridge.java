/*
 * Adapts interstitial ad callbacks into events tagged with the ad's objectId. Load, open and close
 * become AdEvent records and failures become error records, all passed to the EventRecorder;
 * clicks instead go straight to the recorder's JS engine as a script call.
 */
package ads.client;

import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialEventBridge extends AdListenerStub {

    public final AdInfo info;
    public final EventRecorder sink;

    public InterstitialEventBridge(AdInfo info, EventRecorder sink) {
        this.info = info;
        this.sink = sink;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        // Both failure callbacks record only the numeric code.
        this.sink.recordError(info.objectId, errorCode);
    }

    @Override
    public final void onAdFailedToLoadWithError(AdError error) throws RemoteException {
        this.sink.recordError(this.info.objectId, error.code);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        AdEvent event = new AdEvent("interstitial");
        event.objectId = this.info.objectId;
        event.eventName = "onAdLoaded";
        this.sink.record(event);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        AdEvent event = new AdEvent("interstitial");
        event.objectId = this.info.objectId;
        event.eventName = "onAdOpened";
        this.sink.record(event);
    }

    /**
     * Video start and end produce no event.
     */
    @Override
    public final void onVideoStart() {
    }

    @Override
    public final void onVideoEnd() {
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        Long objectId = this.info.objectId;
        JsEngine engine = this.sink.jsEngine;
        // The JS function name comes from a flag, so the called script can be changed without
        // touching this code.
        String function = FlagRegistry.INSTANCE.values.get(Flags.eventCallbackFunction);
        JSONObject params = new JSONObject();
        try {
            params.putOpt("objectId", objectId);
            params.put("eventCategory", "interstitial");
            params.putOpt("event", "onAdClicked");
            // putOpt skips null values, so the error and reward keys are left out of the JSON
            // here.
            params.putOpt("errorCode", null);
            params.putOpt("rewardType", null);
            params.putOpt("rewardAmount", null);
        } catch (JSONException e) {
            // On failure the partly filled object is still sent.
            com.facebook.common.a_2.Q3("Could not convert parameters to JSON.");
        }
        String json = params.toString();
        // With a function name fn and objectId 5 this runs
        // fn("h5adsEvent",{"objectId":5,"eventCategory":"interstitial","event":"onAdClicked"});.
        engine.evaluate(function + "(\"h5adsEvent\"," + json + ");");
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        AdEvent event = new AdEvent("interstitial");
        event.objectId = this.info.objectId;
        event.eventName = "onAdClosed";
        this.sink.record(event);
    }
}
