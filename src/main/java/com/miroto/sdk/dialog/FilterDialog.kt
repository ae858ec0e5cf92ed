/*
 * The rows are built in the same order as words, so a tapped row's position indexes words
 * directly. With no listener set, a tap only closes the dialog.
 */
package com.miroto.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract
import com.miroto.sdk.R

/**
 * 模板广告的自定义不喜欢弹窗：列出广告的过滤词，选中一个后回调并关闭
 */
class FilterDialog(context: Context, private val words: List<FilterWord>) : TTDislikeDialogAbstract(context) {

    interface FilterDialogListener {
        fun onFilterSelected(word: FilterWord)
    }

    private var listener: FilterDialogListener? = null

    fun setFilterDialogListener(listener: FilterDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain the list id used below, or findViewById gives null and setting
        // the adapter fails.
        setContentView(R.layout.dlg_dislike_custom)
        findViewById<ListView>(R.id.lv_dislike_custom).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, words.map { it.name })
            setOnItemClickListener { _, _, position, _ ->
                listener?.onFilterSelected(words[position])
                dismiss()
            }
        }
    }
}
