/*
 * Shows one GDT native express ad in the container through AdLoader's flow. Only platform 2 is
 * served: a TT position counts as a failure and moves on to the fallback, and since onError
 * retries only once, a TT fallback ends the attempt.
 */
package com.renrivo.please.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * A GDT native express ad in the given container.
 */
public class AdNative extends AdLoader {
    private final FrameLayout adContainer;

    public AdNative(Activity activity, FrameLayout adContainer) {
        super(activity, AdPosConst.NATIVE);
        this.adContainer = adContainer;
    }

    public void show() {
        load();
    }

    @Override
    void loadTT(TTAdNative ttAdNative, String posId) {
        // GDT only: a Pangle position goes on to the fallback
        onError();
    }

    @Override
    void loadQQ(String posId) {
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // An empty result shows nothing and does not retry.
                if (list.isEmpty()) return;
                // The view is rendered before showIn attaches it in place of the container's
                // children.
                list.get(0).render();
                showIn(adContainer, list.get(0));
            }

            @Override
            public void onNoAD(AdError adError) {
                onError();
            }
        }).loadAD(1);
    }
}
