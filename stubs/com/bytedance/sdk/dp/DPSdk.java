// Stand-in for the ByteDance content (DP) SDK entry: init reports success, widgets show one item at a
// time, and a tap or a swipe on it brings up the next item and reports the page change.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.function.IntConsumer;

public final class DPSdk {
    private DPSdk() {}

    public static void init(Context context, String configName, DPSdkConfig config) {
        // configName and all settings are ignored and success is always reported; the SDK can
        // report failure.
        if (config.initListener != null) config.initListener.onInitComplete(true);
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory();
    }

    public static final class IDPWidgetFactory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            // Only onDPPageChange is ever called; the SDK also reports play, request and click
            // events.
            return widget(params.listener == null ? null : params.listener::onDPPageChange);
        }

        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return widget(params.listener == null ? null : params.listener::onDPPageChange);
        }

        private static IDPWidget widget(IntConsumer onPageChange) {
            ItemPage fragment = new ItemPage();
            fragment.onPageChange = onPageChange;
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void refresh() {}
            };
        }
    }

    /** The widget's page: the current item's number; a tap or a swipe moves on to the next item. */
    public static final class ItemPage extends Fragment {
        IntConsumer onPageChange;
        private int position;
        private float downY;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView item = new TextView(inflater.getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(String.valueOf(position + 1));
            item.setOnClickListener(v -> next(item));
            int slop = ViewConfiguration.get(item.getContext()).getScaledTouchSlop();
            item.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
                if (event.getAction() != MotionEvent.ACTION_UP || Math.abs(event.getY() - downY) <= slop) return false;
                next(item);
                return true;
            });
            return item;
        }

        private void next(TextView item) {
            item.setText(String.valueOf(++position + 1));
            if (onPageChange != null) onPageChange.accept(position);
        }
    }
}
