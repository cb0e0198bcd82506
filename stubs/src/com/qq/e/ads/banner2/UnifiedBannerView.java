/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import stub.BlankAd;

/** The banner view itself; loadAD fills it with a blank ad. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (BlankAd.noPosition(posId)) {
            listener.onNoAD(new AdError());
            return;
        }
        addView(BlankAd.view(getContext(), null));
        listener.onADReceive();
    }
}
