// Stand-in for the ads SDK's InterstitialAd, which no registry here serves. There is no ad
// network here: loadAd hands over a blank ad at once, and show presents it once.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private final Activity activity;
    private final String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null) listener.onReceiveAd(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        android.util.Log.i("InterstitialAd", "blank ad " + adUnitId + " shown over " + activity.getLocalClassName());
        if (listener != null) listener.onPresentScreen(this);
    }
}
