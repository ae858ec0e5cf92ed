// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the footer, a text line shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Here the footer is a single text line, unlike the library's footer with icon and title.
 */
public class ClassicsFooter extends TextView {
    public static String REFRESH_FOOTER_FINISH = "";

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
