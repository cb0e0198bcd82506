/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import stub.BlankAd;

/** Shows a blank splash view in the container; a tap on it dismisses the ad. */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        if (BlankAd.noPosition(posId)) {
            listener.onNoAD(new AdError());
            return;
        }
        listener.onADLoaded(System.currentTimeMillis() + 60000);
        container.removeAllViews();
        container.addView(BlankAd.view(context, v -> listener.onADDismissed()));
        listener.onADPresent();
        listener.onADExposure();
    }
}
