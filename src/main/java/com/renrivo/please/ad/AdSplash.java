/*
 * Shows a splash ad in the given container and calls SplashListener.enterMain when there is
 * nothing to show or the TT ad ends. showSplash looks up the splash position through AdNet, and
 * loadAd picks the TTAdSdk or GDTAdSdk path by platform. This class is the listener for both SDKs.
 * The TT init failure, TT load error and GDT no-ad callbacks share errCnt, so one fallback attempt
 * is made per instance and any later failure goes to the main screen.
 */
package com.renrivo.please.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class AdSplash implements TTAdNative.SplashAdListener, SplashADListener {
    Activity context;
    SplashListener splashListener;
    ViewGroup adContainer;
    int errCnt = 0;
    AdNewConfig.AdPosId mainPosId;
    AdNewConfig.AdPosId fallbackPosId;

    public AdSplash(Activity context, SplashListener splashListener, ViewGroup adContainer) {
        this.context = context;
        this.splashListener = splashListener;
        this.adContainer = adContainer;
    }

    public void showSplash() {
        AdNet.getAdPos(AdPosConst.SPLASH, (pos, adLimit) -> {
            // Missing position data goes straight to the main screen.
            if (pos == null || pos.mainPosId == null || pos.mainPosId.posId == null) {
                splashListener.enterMain();
                return;
            }
            mainPosId = pos.mainPosId;
            fallbackPosId = pos.fallbackPosId;
            loadAd(mainPosId);
        });
    }

    /**
     * Only platforms 1 and 2 start a request.
     */
    private void loadAd(AdNewConfig.AdPosId adPosId) {
        if (adPosId == null) return;
        if (adPosId.platform == 1) {
            loadTTAd(adPosId.openAppId, adPosId.posId);
        }
        if (adPosId.platform == 2) {
            loadQQAd(adPosId.openAppId, adPosId.posId);
        }
    }

    private void loadQQAd(String openAppId, String posId) {
        GDTAdSdk.init(context, openAppId);
        // The GDT ad fetches and shows itself in the container. Its results come back through
        // onNoAD and onADDismissed.
        new SplashAD(context, posId, this).fetchFullScreenAndShowIn(adContainer);
    }

    private void loadTTAd(String openAppId, String posId) {
        initTTSDK(openAppId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(posId)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
                // Results come back to this class through onSplashAdLoad, onError and onTimeout.
                ttAdNative.loadSplashAd(adSlot, AdSplash.this, 3000);
            }

            @Override
            public void fail(int i, String s) {
                // With a fallback, the first failure moves errCnt from 0 to 1 and loads it, and a
                // second failure sees 1 and enters main. Without a fallback, the first failure
                // enters main directly.
                if (errCnt == 0) {
                    errCnt++;
                    if (fallbackPosId != null) {
                        loadAd(fallbackPosId);
                    } else {
                        splashListener.enterMain();
                    }
                } else {
                    splashListener.enterMain();
                }
            }
        });
    }

    private void initTTSDK(String openAppId, TTAdSdk.InitCallback initCallback) {
        // Already initialized means success runs at once. Otherwise the same callback is passed to
        // init.
        if (TTAdSdk.isInitSuccess()) {
            initCallback.success();
        } else {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(openAppId)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .useTextureView(true)
                    .asyncInit(true)
                    .appName("我家的冰箱")
                    .build(), initCallback);
        }
    }

    @Override
    public void onADDismissed() {
        // A GDT dismissal is reported as onADDismissed. A TT skip or time-over is reported as
        // enterMain instead.
        splashListener.onADDismissed();
    }

    @Override
    public void onNoAD(AdError adError) {
        // retry once with the fallback position, otherwise go on to the main screen
        if (errCnt == 0) {
            errCnt++;
            if (fallbackPosId != null) {
                loadAd(fallbackPosId);
            } else {
                splashListener.enterMain();
            }
        } else {
            splashListener.enterMain();
        }
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {

    }


    @Override
    public void onADLoaded(long l) {

    }

    /**
     * TT load error, handled with the same single-retry rule as onNoAD.
     */
    @Override
    public void onError(int i, String s) {
        if (errCnt == 0) {
            errCnt++;
            if (fallbackPosId != null) {
                loadAd(fallbackPosId);
            } else {
                splashListener.enterMain();
            }
        } else {
            splashListener.enterMain();
        }
    }

    @Override
    public void onTimeout() {
        // A TT load timeout enters the main screen without trying the fallback.
        splashListener.enterMain();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        View splashView = ttSplashAd.getSplashView();
        // Adds the view only if the container exists and the activity is not finishing. Otherwise
        // it moves on to the main screen.
        if (adContainer != null && !context.isFinishing()) {
            // Clears earlier content so that the splash view is the only child.
            adContainer.removeAllViews();
            adContainer.addView(splashView);
            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onAdSkip() {
                    splashListener.enterMain();
                }

                @Override
                public void onAdTimeOver() {
                    splashListener.enterMain();
                }
            });
        } else {
            splashListener.enterMain();
        }
    }

    public interface SplashListener {
        void enterMain();

        void onADDismissed();
    }
}
