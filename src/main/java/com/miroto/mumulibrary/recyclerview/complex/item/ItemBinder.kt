package com.miroto.mumulibrary.recyclerview.complex.item

import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import java.text.ParseException

/**
 * 负责 Item 的绑定逻辑接口
 */
interface ItemBinder {
    /**
     * 绑定数据到 ViewHolder
      */
    @Throws(ParseException::class)
    fun bind(
       adapter: RecyclerView.Adapter<*>,
       holder: CommonViewHolder,
       data: Any?,
       position: Int,
       source: List<ComplexItem>,
       payloads: List<Any?>
   )
}
