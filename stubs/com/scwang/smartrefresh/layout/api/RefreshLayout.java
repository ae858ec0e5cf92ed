// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the refresh layout as listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Only these two of the library interface's many methods are kept here.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
