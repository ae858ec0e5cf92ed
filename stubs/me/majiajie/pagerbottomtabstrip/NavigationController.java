// Stand-in for PagerBottomTabStrip's NavigationController: selection over the items of a PageNavigationView.
package me.majiajie.pagerbottomtabstrip;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final ViewGroup bar;
    private final List<BaseTabItem> items = new ArrayList<>();
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(ViewGroup bar) {
        this.bar = bar;
    }

    public int getItemCount() {
        return items.size();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void addCustomItem(int index, BaseTabItem item) {
        items.add(index, item);
        bar.addView(item, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        item.setOnClickListener(v -> setSelect(items.indexOf(item)));
        item.setChecked(false);
    }

    public void removeItem(int index) {
        bar.removeView(items.remove(index));
        if (selected > index) selected--;
    }

    /** Moves the selection mark without telling the listeners. */
    public void updateSelectedIndex(int index) {
        if (selected >= 0 && selected < items.size()) items.get(selected).setChecked(false);
        selected = index;
        items.get(index).setChecked(true);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        if (old == index) {
            for (OnTabItemSelectedListener l : listeners) l.onRepeat(index);
            return;
        }
        updateSelectedIndex(index);
        for (OnTabItemSelectedListener l : listeners) l.onSelected(index, old < 0 ? 0 : old);
    }
}
