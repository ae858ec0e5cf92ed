// Stand-in for the GDT (Tencent) rewarded video: loads with no network; showing it reports show, expose, complete, reward, close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;

public class RewardVideoAD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;

    /**
     * Context and volumeOn are dropped here, while the SDK uses volumeOn to decide whether the
     * video starts with sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    /** A blank placement id is refused, as the SDK does. */
    public void loadAD() {
        MAIN.post(() -> {
            if (posId == null || posId.trim().isEmpty()) {
                listener.onError(new AdError(-1, "empty placement id"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * No activity opens here, whereas the SDK plays the video full screen; onADClick is never
     * sent.
     */
    public void showAD() {
        MAIN.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    /**
     * The listener is dropped here, while the SDK asks it before starting an app download from a
     * clicked ad.
     */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {}
}
