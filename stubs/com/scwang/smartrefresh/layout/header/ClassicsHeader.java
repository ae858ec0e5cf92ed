// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the header, a text line shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Here the header is a single text line, unlike the library's header with arrow, progress and
 * title.
 */
public class ClassicsHeader extends TextView {
    public static String REFRESH_HEADER_FINISH = "";

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
