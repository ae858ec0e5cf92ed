// Stand-in for PagerBottomTabStrip's NormalItemView: an icon over a title, each in its checked or default form.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final TextView title;
    private int defaultIcon, checkedIcon;
    private int defaultColor = 0xFF888888, checkedColor = 0xFF000000;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
    }

    public void initialize(int defaultDrawable, int checkedDrawable, String text) {
        defaultIcon = defaultDrawable;
        checkedIcon = checkedDrawable;
        title.setText(text);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setTextColor(checked ? checkedColor : defaultColor);
        title.setCompoundDrawablesWithIntrinsicBounds(0, checked ? checkedIcon : defaultIcon, 0, 0);
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }
}
