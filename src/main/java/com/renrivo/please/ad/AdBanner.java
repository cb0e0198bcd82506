/*
 * Loads a banner into the caller's container through AdLoader: show starts the position lookup,
 * and AdLoader then calls loadTT or loadQQ for the platform the server named. On either platform a
 * loaded banner replaces everything in the container, and a load error goes to AdLoader.onError
 * for its single fallback try.
 */
package com.renrivo.please.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdBanner extends AdLoader {
    private final FrameLayout adContainer;
    private UnifiedBannerView bannerView;

    public AdBanner(Activity activity, FrameLayout adContainer) {
        super(activity, AdPosConst.BANNER);
        this.adContainer = adContainer;
    }

    public void show() {
        load();
    }

    @Override
    void loadTT(TTAdNative ttAdNative, String posId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setImageAcceptedSize(600, 90)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Qualified with AdBanner.this because inside the listener a bare onError would
                // name the listener's own method.
                AdBanner.this.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first returned ad is shown; an empty list leaves the container
                // unchanged and triggers no retry.
                if (!list.isEmpty()) showIn(adContainer, list.get(0).getExpressAdView());
            }
        });
    }

    @Override
    void loadQQ(String posId) {
        // The field is assigned before loadAD so that onADReceive can hand this same view to
        // showIn.
        bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                onError();
            }

            @Override
            public void onADReceive() {
                showIn(adContainer, bannerView);
            }
        });
        bannerView.loadAD();
    }
}
