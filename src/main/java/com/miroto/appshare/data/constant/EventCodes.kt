/*
 * Named event codes grouped in one object so that whoever sends an event and whoever handles it
 * compare the same string. Each value is the lower-case form of its constant name, and handlers
 * must match it exactly.
 */
package com.miroto.appshare.data.constant

object EventCodes {
    //更改字体大小
    const val FONT_SIZE_CHANGED = "font_size_changed"
    //显示详情进度条
    const val SHOW_DETAIL_PROGRESS = "show_detail_progress"
    //更新详情进度条
    const val UPDATE_DETAIL_PROGRESS = "update_detail_progress"
    //隐藏详情进度条
    const val HIDE_DETAIL_PROGRESS = "hide_detail_progress"
    //刷新详情数据
    const val UPDATE_DETAIL_DATA = "update_detail_data"
    /**
     * Has no description, but like the rest its value is just the lower-cased name.
     */
    const val PLAY_CURRENT_VIDEO = "play_current_video"
    //切换频道
    const val SWITCH_CHANNEL = "switch_channel"
    //刷新当前
    const val REFRESH_CURRENT = "refresh_current"
    //隐藏新闻主页加载Icon
    const val HIDE_NEWS_HOME_LOADING_ICON = "hide_news_home_loading_icon"

    /**
     * A plain string code; nothing in the value carries the clicked item, so any payload travels
     * separately.
     */
    const val NEWS_ITEM_CLICK = "news_item_click"

    /**
     * The three tab codes are separate strings for adding one item, adding all items and removing
     * an item, so a handler must check each of them to cover every case.
     */
    const val DYNAMIC_ADD_BOTTOM_TAB_ITEM = "dynamic_add_bottom_tab_item"
    const val DYNAMIC_ADD_ALL_BOTTOM_TAB_ITEM = "dynamic_add_all_bottom_tab_item"
    const val DYNAMIC_REMOVE_BOTTOM_TAB_ITEM = "dynamic_remove_bottom_tab_item"
    //交易记录刷新
    const val REFRESH_WITHDRAW_LIST = "refresh_withdraw_list"
    /**
     * These four refresh codes each target a different view, so firing one does not refresh the
     * others.
     */
    const val REFRESH_TASK_CENTER_BANNER_GRID_VIEW = "refresh_task_center_banner_grid_view"
    const val REFRESH_MINE_COMMON_GRID_VIEW = "refresh_mine_common_grid_view"
    const val REFRESH_TASK_CENTER_INTEGRAL_WALL = "refresh_task_center_integral_wall"
    const val REFRESH_MINE_H5_BANNER = "refresh_mine_h5_banner"

    //删除所有缓存
    const val DELETE_ALL_STORAGE = "delete_all_storage"

    /**
     * Follows the same lower-case naming pattern as every other code in the object.
     */
    const val TRIGGERED_DISPLAY = "triggered_display"
}
