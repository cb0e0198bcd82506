/*
 * Loads loadCnt feed ads through the AdLoader flow and delivers all their views in one list. After
 * load, AdLoader picks loadTT or loadQQ by the platform the server returns; both build a
 * List<View> and pass it to onAdListInterface once per successful load. A load error never reaches
 * the callback itself: it goes to AdLoader.onError, which tries the fallback position once, and
 * only a fallback success calls onAdList.
 */
package com.renrivo.please.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads loadCnt feed ads and hands their views to OnAdListInterface.
 */
public class AdFeed extends AdLoader {
    private final int loadCnt;
    private final OnAdListInterface onAdListInterface;

    public AdFeed(Activity activity, int loadCnt, OnAdListInterface onAdListInterface) {
        super(activity, AdPosConst.FEED);
        this.loadCnt = loadCnt;
        this.onAdListInterface = onAdListInterface;
    }

    public void loadFeed() {
        load();
    }

    @Override
    void loadTT(TTAdNative ttAdNative, String posId) {
        // setAdCount asks for loadCnt ads, but the listener forwards as many as the returned list
        // holds, even if that is fewer than loadCnt.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setAdCount(loadCnt)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AdFeed.this.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                List<View> adViews = new ArrayList<>();
                // Each express ad is reduced to its view in list order; an empty list still calls
                // onAdList, with an empty list and no retry.
                for (TTNativeExpressAd ad : list) adViews.add(ad.getExpressAdView());
                onAdListInterface.onAdList(adViews);
            }
        });
    }

    @Override
    void loadQQ(String posId) {
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                List<View> adViews = new ArrayList<>();
                for (NativeExpressADView ad : list) {
                    // Each GDT view is rendered here before delivery, whereas the TT path hands
                    // its views over as returned.
                    ad.render();
                    adViews.add(ad);
                }
                onAdListInterface.onAdList(adViews);
            }

            @Override
            public void onNoAD(AdError adError) {
                onError();
            }
        }).loadAD(loadCnt);
    }

    /**
     * Called once per successful load with the views in the order the SDK returned the ads.
     */
    public interface OnAdListInterface {
        void onAdList(List<View> adViews);
    }
}
