/*
 * Adapts an arbitrary data object into a ComplexItem by delegating layout, binding, filtering and
 * ids to separate providers, while data returns the wrapped value rather than the wrapper. The
 * companion factories build wrappers either from one ComplexItem filling every role or from
 * individually chosen providers, and the list variants map each element to its own wrapper. Absent
 * optional providers fall back to defaults: no binding, keep the item, and the data's hash as id.
 */
package com.miroto.mumulibrary.recyclerview.complex.item

import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import java.text.ParseException

/**
 * 将任意数据包装成 ComplexItem 的适配器，以通过 item 处理获取值
 */
class ItemWrapper private constructor(
    override val data: Any,
    private val layout: LayoutProvider,
    private val binder: ItemBinder? = null,
    private val filter: ItemFilter? = null,
    private val idProvider: ItemIdProvider? = null,
    private var position: Int = -1
) :ComplexItem {


    // ✅ 布局解析
    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>): Int =
        layout.getLayoutRes(position,data,source)

    /**
     * Without an id provider the id is the argument's hash code, or 0 for null via Kotlin's
     * nullable hashCode; for example data "a" gives 97.
     */
    override fun getItemId(data: Any?): Long {
       return idProvider?.getItemId(data) ?: data.hashCode().toLong()
    }

    override fun filter(
        item: ComplexItem,
        source: List<ComplexItem>
    ): Boolean {
      // No filter means the item is always kept.
      return filter?.filter(item,source) ?: true
    }

    @Throws(ParseException::class)
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>,
    ) {
        // With no binder, bind does nothing and the holder keeps whatever it last showed.
        binder?.bind(adapter,holder,data,position,source,payloads)
    }

    /**
     * Stays -1 unless set here or passed in; wrapAllWith fills it with the list index.
     */
    fun getPosition(): Int = position
    fun setPosition(value: Int) { position = value }

    // ✅ 伴生对象：静态构建入口
    /**
     * 静态工厂 — 负责创建 ItemWrapper
     */
    companion object ItemWrapperFactory {

        /**
         * 单个对象包装（与单例共享）
         */
        @JvmStatic
        fun <T : Any> wrap(data: T, item: ComplexItem): ComplexItem {
            return ItemWrapper(
                data = data,
                layout = item,
                binder = item,
                filter = item,
                idProvider = item
            )
        }

        /**
         * 自定义层次（分开设置 binder / filter / idProvider）
         */
        @JvmStatic
        fun <T : Any> wrapWith(
            data: T,
            layout: LayoutProvider,
            binder: ItemBinder? = null,
            filter: ItemFilter? = null,
            idProvider: ItemIdProvider? = null,
            position:Int=-1
        ): ComplexItem {
            return ItemWrapper(
                data = data,
                layout = layout,
                binder = binder,
                filter = filter,
                idProvider = idProvider,
                position=position
            )
        }

        /**
         * 批量包装（单例模式）
         */
        @JvmStatic
        fun <T : Any> wrapAll(dataList: List<T>, item: ComplexItem): List<ComplexItem> {
            return wrapAllWith(dataList, item, item, item, item)
        }

        /**
         * 批量包装（可分层配置层）
         */
        @JvmStatic
        fun <T : Any> wrapAllWith(
            dataList: List<T>,
            layout: LayoutProvider,
            binder: ItemBinder? = null,
            filter: ItemFilter? = null,
            idProvider: ItemIdProvider? = null
        ): List<ComplexItem> {
            // Each element gets its index as position, e.g. [x, y] gives wrappers at 0 and 1; an
            // empty list yields an empty list.
            return dataList.mapIndexed {
                index, it ->wrapWith(
                data = it,
                layout = layout,
                binder = binder,
                filter = filter,
                idProvider = idProvider,
                index
            ) }
        }
    }
}
