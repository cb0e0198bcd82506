/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import stub.BlankAd;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (BlankAd.noPosition(posId)) {
            listener.onError(new AdError());
        } else {
            listener.onADLoad();
            listener.onVideoCached();
        }
    }

    /**
     * showAD here never reports exposure, reward, completion or close, unlike the real SDK.
     */
    public void showAD(Activity activity) {
        BlankAd.showFull(activity);
        listener.onADShow();
    }
}
