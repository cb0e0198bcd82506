/*
 * Shows a rewarded video ad, either directly or after a confirmation dialog. Both show methods ask
 * AdNet for the reward position, keep its main and fallback ids and load the main one. loadAd then
 * sends the request to the TTAdSdk path (platform 1) or the GDTAdSdk path (platform 2), and each
 * path shows the ad as soon as it loads. errCnt is shared by all failure callbacks of one
 * instance, so it makes at most one fallback attempt, whichever platform failed.
 */
package com.renrivo.please.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class AdReward {
    /**
     * Set to 1 by the first handled failure. After that, no further failure starts a load.
     */
    private int errCnt = 0;
    /**
     * Filled from the AdNet response before any load. If the fallback is null, a retry does
     * nothing because loadAd returns on null.
     */
    private AdNewConfig.AdPosId mainPosId;
    private AdNewConfig.AdPosId fallbackPosId;
    /**
     * Kept in a field so that onADLoad calls showAD on the same object whose loadAD was called.
     */
    private RewardVideoAD mRewardVideoAD;
    private final Activity activity;

    public AdReward(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks first. onRewardBack gets -1 from the first action and 1 from the second. The 1 is
     * reported before the position is even requested, so the value does not depend on whether an
     * ad later loads.
     */
    public void show(AdSdk.OnRewardBack onRewardBack, String rewardContent) {
        QMUIDialog.MessageDialogBuilder dialogBuilder
                = new QMUIDialog.MessageDialogBuilder(activity).setMessage(rewardContent).addAction(new QMUIDialogAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                onRewardBack.onReward(-1);
                dialog.dismiss();
            }
        })).addAction(new QMUIDialogAction("解锁", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                onRewardBack.onReward(1);
                AdNet.getAdPos(AdPosConst.REWARD, (pos, adLimit) -> {
                    // With no position or no main id, nothing loads and nothing else is reported.
                    if (pos == null || pos.mainPosId == null) return;
                    mainPosId = pos.mainPosId;
                    fallbackPosId = pos.fallbackPosId;
                    loadAd(mainPosId);
                });
            }
        }));
        dialogBuilder.create().show();
    }

    /**
     * Same lookup and load as the dialog path, but with no prompt and no callback to the caller.
     */
    public void show() {
        AdNet.getAdPos(AdPosConst.REWARD, (pos, adLimit) -> {
            if (pos == null || pos.mainPosId == null) return;
            mainPosId = pos.mainPosId;
            fallbackPosId = pos.fallbackPosId;
            loadAd(mainPosId);
        });
    }

    /**
     * Only platforms 1 and 2 start a request. Any other value starts nothing.
     */
    private void loadAd(AdNewConfig.AdPosId adPosId) {
        if (adPosId == null) return;
        if (adPosId.platform == 1) {
            loadTTReward(adPosId.openAppId, adPosId.posId);
        }
        if (adPosId.platform == 2) {
            loadQQReward(adPosId.openAppId, adPosId.posId);
        }
    }

    private void loadQQReward(String openAppId, String posId) {
        // Runs on every load, using the openAppId carried by that position.
        GDTAdSdk.init(activity, openAppId);
        mRewardVideoAD = new RewardVideoAD(activity, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                mRewardVideoAD.showAD(activity);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {

            }

            @Override
            public void onError(AdError adError) {
                // retry once with the fallback position
                if (errCnt == 0) {
                    // Trace: the main load fails with errCnt at 0, errCnt becomes 1 and the
                    // fallback loads. If that also fails, the check is false and nothing more
                    // happens.
                    errCnt++;
                    loadAd(fallbackPosId);
                }
            }
        });
        mRewardVideoAD.loadAD();
    }

    private void loadTTReward(String openAppId, String posId) {
        initTTSDK(openAppId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // The permission request is made only while AdNet.adLimit is false.
                if (!AdNet.adLimit) {
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
                }

                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(posId)
                        .setOrientation(1)
                        .build();

                ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // retry once with the fallback position
                        if (errCnt == 0) {
                            errCnt++;
                            loadAd(fallbackPosId);
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        ttRewardVideoAd.showRewardVideoAd(activity);
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                    }
                });
            }

            @Override
            public void fail(int i, String s) {
                // A failed init uses the same counter, so it also uses up the single fallback
                // attempt.
                if (errCnt == 0) {
                    errCnt++;
                    loadAd(fallbackPosId);
                }
            }
        });
    }

    /**
     * If the SDK already reports success, the callback runs at once. Otherwise init runs with
     * asyncInit and reports to the same callback, so both cases continue in success or fail.
     */
    private void initTTSDK(String openAppId, TTAdSdk.InitCallback initCallback) {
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
