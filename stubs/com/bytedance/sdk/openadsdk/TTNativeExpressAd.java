// Stand-in for the CSJ (Pangle) ad SDK's template (express) ad: renders to a plain labelled view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.Collections;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final TextView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("AD");
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** A landing-page ad: the stand-in downloads nothing. */
    public int getInteractionType() {
        return 3;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Collections.emptyList());
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            // Always succeeds at the slot's size; the SDK can call onRenderFail instead.
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            listener.onAdShow(view, getInteractionType());
        });
    }

    /**
     * These four setters do nothing, so no dislike or download callbacks ever come.
     */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {}

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public void setDownloadListener(TTAppDownloadListener listener) {}

    public void setSlideIntervalTime(int intervalMs) {}
}
