package com.miroto.mumulibrary.recyclerview.complex.item

import com.miroto.mumulibrary.R

/**
 * 用于提供布局资源的接口
 */
interface LayoutProvider {

    /**
     * 获取当前 Item 对应的布局资源 ID
     * @param position 当前位置
     * @param data 当前数据
     * @param source 所有源数据
     */
    fun getLayoutRes(position:Int,data:Any?,source:List<ComplexItem>): Int
    
    // 默认布局（复用的 space 布局）
    companion object LayoutDefaults {
        /**
         * A shared space layout id, so any provider can return the same resource.
         */
        private val SPACE_LAYOUT = R.layout.space  // 复用的 space.xml
        fun getSpaceLayout(): Int = SPACE_LAYOUT
    }
}
