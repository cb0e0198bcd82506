/*
 * Base for each ad kind: load asks AdNet for the kind's positions, keeps the fallback, and loads
 * the main position on the platform it names. loadAd calls the subclass's loadTT once the TT SDK
 * is initialized, or initializes GDTAdSdk and calls loadQQ. Subclasses report failures to onError,
 * which loads the fallback once.
 */
package com.renrivo.please.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Loads one ad kind the way AdReward does: asks AdNet for its position, loads it on its platform
 * (1 = Pangle, 2 = GDT) and retries once on the fallback position.
 */
abstract class AdLoader {
    final Activity activity;
    private final int adType;
    /**
     * Counts retries used; it is never reset, so the fallback is tried at most once for this
     * object's lifetime, across all calls to load.
     */
    private int errCnt = 0;
    private AdNewConfig.AdPosId fallbackPosId;

    AdLoader(Activity activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }

    void load() {
        AdNet.getAdPos(adType, (pos, adLimit) -> {
            // A failed request or a non-zero code arrives as a null pos; then nothing is loaded
            // and no error path runs.
            if (pos == null || pos.mainPosId == null) return;
            fallbackPosId = pos.fallbackPosId;
            loadAd(pos.mainPosId);
        });
    }

    private void loadAd(AdNewConfig.AdPosId adPosId) {
        // Reached with null when onError retries and the server gave no fallback; the attempt then
        // ends without any callback.
        if (adPosId == null) return;
        // Platform values other than 1 or 2 load nothing and do not call onError.
        if (adPosId.platform == 1) {
            initTTSDK(adPosId.openAppId, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    loadTT(TTAdSdk.getAdManager().createAdNative(activity), adPosId.posId);
                }

                @Override
                public void fail(int i, String s) {
                    onError();
                }
            });
        }
        if (adPosId.platform == 2) {
            GDTAdSdk.init(activity, adPosId.openAppId);
            loadQQ(adPosId.posId);
        }
    }

    void onError() {
        // retry once with the fallback position
        if (errCnt == 0) {
            errCnt++;
            loadAd(fallbackPosId);
        }
    }

    abstract void loadTT(TTAdNative ttAdNative, String posId);

    abstract void loadQQ(String posId);

    static void showIn(ViewGroup adContainer, View adView) {
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    private void initTTSDK(String openAppId, TTAdSdk.InitCallback initCallback) {
        // Skips init once the TT SDK has succeeded, so later loads go straight to the success
        // callback.
        if (TTAdSdk.isInitSuccess()) {
            initCallback.success();
        } else {
            TTAdSdk.init(activity, new TTAdConfig.Builder()
                    .appId(openAppId)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .useTextureView(true)
                    .asyncInit(true)
                    .appName("我家的冰箱")
                    .build(), initCallback);
        }
    }
}
