/*
 * Holds one bottom tab's index, identifier name and root fragment.
 */
package com.miroto.appshare.data

import com.miroto.mumulibrary.base.BaseFragment

data class BottomTabInfo(
    val Index: Int,
    val IdName: String,
    val rootFragment: BaseFragment
)
