package com.obvofen.zqx.tab

/**
 * 底部 tab 的数据项
 */
data class BottomTabBean(
  // tab 的 ID
  val idName: String = "",
  // tab 的展示名称
  val showName: String = "",
  // tab 的顺序编号
  val sortIndex: Int = 0
) {
  /**
   * The printed text names the class BottomTabItemBean, not BottomTabBean.
   */
  override fun toString(): String {
    return "BottomTabItemBean(IdName=$idName, ShowName=$showName, SortIndex=$sortIndex)"
  }
}
