/*
 * Turns a list of task entries into list rows, each showing a name, a description, a go button,
 * and a reward icon with its amount. getView inflates layoutResId only when no recycled row is
 * offered. It caches the row's child views in a ViewHolder stored as the view's tag, then rebinds
 * every field for the current position. An entry's callback can fire from the debounced container
 * click or from onItemClick, if this adapter is also set as the list's item-click listener.
 * setItems only swaps the list reference.
 */
package com.obvofen.zqx.dailytask

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lihang.ShadowLayout
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.setOnClickDebounced

/**
 * layoutResId must contain the ids looked up in getView; any id it lacks leaves that holder field
 * null, and the safe calls then skip it.
 */
class MoreTaskPupListViewAdapter(
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutResId: Int // 布局资源ID
) : BaseAdapter(), AdapterView.OnItemClickListener {

    fun setItems(data: List<ListViewItem>) {
        this.items = data
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are plain positions, so they follow the current list rather than identifying an entry.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder

        // ViewHolder模式优化（减少findViewById调用）
        val view: View = if (convertView == null) {
            viewHolder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(layoutResId, parent, false)

            viewHolder.name = view.findViewById(R.id.task_name)
            viewHolder.desc = view.findViewById(R.id.tv_task_desc)
            viewHolder.icon = view.findViewById(R.id.iv_icon)
            viewHolder.num = view.findViewById(R.id.tv_num)
            viewHolder.toDo = view.findViewById(R.id.tv_task_to_do)
            viewHolder.sl = view.findViewById(R.id.sl_container)
            view.tag = viewHolder
            view
        } else {
            // This relies on recycled rows having come from the first branch, which set the tag.
            viewHolder = convertView.tag as ViewHolder
            convertView
        }

        val listViewItem = items[position]
        // The listener is reattached on every bind, so a recycled row runs the callback of the
        // item now at this position, not the one it was first built for.
        viewHolder.sl?.setOnClickDebounced {
            listViewItem.callback.invoke()
        }

        viewHolder.name?.text = listViewItem.name
        viewHolder.desc?.text = listViewItem.desc

        // 安全处理按钮状态（确保非空）
        viewHolder.toDo?.apply {
            setBackgroundResource(R.mipmap.btn_go_to_task_pup)
            setTextColor(Color.parseColor("#682121"))
            text = "去完成"
        }

        // 根据类型设置奖励显示
        when (listViewItem.valueType) {
            0 -> { // 金币奖励
                viewHolder.icon?.setImageResource(R.mipmap.icon_more_task_coin_pup)
                viewHolder.num?.apply {
                    text = listViewItem.num.toInt().toString()
                    setTextColor(Color.parseColor("#C90000"))
                }
            }
            1 -> { // 红包奖励
                viewHolder.icon?.setImageResource(R.mipmap.icon_more_task_red_packt_pup)
                viewHolder.num?.apply {
                    text = "+${listViewItem.num}元"
                    setTextColor(Color.parseColor("#C90000"))
                }
            }
        }
        return view
    }

    /**
     * This calls the same callback as the container click, but without the debounce.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        items[position].callback.invoke()
    }
    // ViewHolder容器（复用视图组件）
    data class ViewHolder(
        var name: TextView? = null,
        var desc: TextView? = null,
        var toDo: TextView? = null,
        var icon: ImageView? = null,
        var num: TextView? = null,
        var sl: ShadowLayout? = null
    )

    // 数据类（增加非空校验）
    data class ListViewItem(
        val name: String,        // 任务名称（必填）
        val desc: String,        // 描述
        val valueType: Int,     // 奖励类型（0:金币 1:红包）
        val num: Double,   // 奖励值（必填）
        val callback: () -> Unit
    )
}
