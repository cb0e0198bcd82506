/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import stub.BlankAd;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
        addView(BlankAd.view(context, null));
    }

    public void render() {
    }
}
