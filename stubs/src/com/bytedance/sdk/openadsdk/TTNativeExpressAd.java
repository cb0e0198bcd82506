/* Stand-in for the Pangle ad SDK (not served): called members only. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import stub.BlankAd;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = BlankAd.view(context, null);
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        BlankAd.showFull(activity);
    }
}
