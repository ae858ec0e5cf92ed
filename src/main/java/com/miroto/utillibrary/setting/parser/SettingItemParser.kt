/*
 * Walks an xml resource with its pull parser and turns each header or item start tag into a
 * SettingItem, in document order. Other tags are skipped, but their children are still visited.
 */
package com.miroto.utillibrary.setting.parser

import android.content.Context
import android.content.res.Resources
import com.miroto.utillibrary.setting.model.SettingItem
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a settings list from an xml resource: `<header android:title>` and
 * `<item android:id android:title>` elements, in order.
 */
object SettingItemParser {
    private const val ANDROID = "http://schemas.android.com/apk/res/android"

    fun parse(context: Context, resources: Resources, xmlRes: Int): List<SettingItem> {
        val items = mutableListOf<SettingItem>()
        val parser = resources.getXml(xmlRes)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG || parser.name !in setOf("header", "item")) continue
            val titleRes = parser.getAttributeResourceValue(ANDROID, "title", 0)
            // A title given as a string resource is looked up, a literal title is used as it is,
            // and a missing title becomes empty.
            val title = if (titleRes != 0) context.getString(titleRes) else parser.getAttributeValue(ANDROID, "title").orEmpty()
            // The id is the android:id resource value, or 0 when absent. For example, an item with
            // @+id/x and a @string title becomes SettingItem(R.id.x, that string, false).
            items += SettingItem(parser.getAttributeResourceValue(ANDROID, "id", 0), title, parser.name == "header")
        }
        return items
    }
}
