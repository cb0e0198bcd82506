/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import stub.BlankAd;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once with count blank views and no network request, unlike the real SDK.
     */
    public void loadAD(int count) {
        if (BlankAd.noPosition(posId)) {
            listener.onNoAD(new AdError());
            return;
        }
        List<NativeExpressADView> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new NativeExpressADView(context));
        listener.onADLoaded(ads);
    }
}
