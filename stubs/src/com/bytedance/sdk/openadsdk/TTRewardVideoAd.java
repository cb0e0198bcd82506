/* Stand-in for the Pangle ad SDK (not served): called members only. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import stub.BlankAd;

public class TTRewardVideoAd {
    public void showRewardVideoAd(Activity activity) {
        BlankAd.showFull(activity);
    }
}
