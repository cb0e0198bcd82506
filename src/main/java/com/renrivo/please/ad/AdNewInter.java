/*
 * Shows an interstitial as soon as it loads, using AdLoader's position lookup and single fallback
 * retry. On platform 1 the first returned TT express ad is shown over the activity; on platform 2
 * the unified interstitial shows itself once received.
 */
package com.renrivo.please.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdNewInter extends AdLoader {
    private UnifiedInterstitialAD interstitialAD;

    public AdNewInter(Activity activity) {
        super(activity, AdPosConst.INTER);
    }

    public void show() {
        load();
    }

    @Override
    void loadTT(TTAdNative ttAdNative, String posId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setImageAcceptedSize(600, 600)
                .build();
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Qualified with AdNewInter.this because the listener declares its own onError.
                AdNewInter.this.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list shows nothing and does not retry.
                if (!list.isEmpty()) list.get(0).showInteractionExpressAd(activity);
            }
        });
    }

    @Override
    void loadQQ(String posId) {
        // Assigned before loadAD so that onADReceive can show this same instance.
        interstitialAD = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                interstitialAD.show();
            }

            @Override
            public void onNoAD(AdError adError) {
                onError();
            }
        });
        interstitialAD.loadAD();
    }
}
