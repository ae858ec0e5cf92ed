/*
 * onTabSelect fires on moving to another tab, onTabReselect on tapping the current one.
 */
package com.melnerex.mytab.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
