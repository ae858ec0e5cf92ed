// Stand-in for XPopup (com.lxj.xpopup): shows one image of a list full screen; a tap moves to the next, past the last it closes.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final ImageView imageView;
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader loader;
    private int position;

    public ImageViewerPopupView(Context context, int position, List<Object> urls, OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader loader) {
        super(context);
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.loader = loader;
        this.position = Math.max(position, 0);
        popupInfo.hasShadowBg = false;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> next());
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        load();
    }

    private void load() {
        if (position < urls.size()) loader.loadImage(position, urls.get(position), imageView);
    }

    /**
     * XPopup's own viewer pages by swiping and closes on a single tap.
     */
    private void next() {
        if (++position >= urls.size()) {
            dismiss();
            return;
        }
        load();
        if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(this, position);
    }
}
