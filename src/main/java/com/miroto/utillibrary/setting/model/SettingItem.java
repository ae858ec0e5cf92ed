/*
 * Holds one settings row as read by SettingItemParser and shown by SettingRecyclerAdapter. The id,
 * title and header kind are fixed; only the secondary text can change.
 */
package com.miroto.utillibrary.setting.model;

/**
 * A row of a settings list: a header naming a group, or an item with a title and a value.
 */
public class SettingItem {
    private final int id;
    private final String title;
    private final boolean header;
    /**
     * Starts as an empty string, so a row whose value was never set shows only its title and the
     * spacing after it.
     */
    private String secondaryText = "";

    public SettingItem(int id, String title, boolean header) {
        this.id = id;
        this.title = title;
        this.header = header;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return header;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }
}
