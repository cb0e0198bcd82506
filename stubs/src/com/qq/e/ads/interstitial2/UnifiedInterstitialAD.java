/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import stub.BlankAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once with no network request, unlike the real SDK.
     */
    public void loadAD() {
        if (BlankAd.noPosition(posId)) listener.onNoAD(new AdError());
        else listener.onADReceive();
    }

    public void show() {
        BlankAd.showFull(activity);
    }
}
