/*
 * The kinds of lucky wheel item, each value equal to its name.
 */
package com.miroto.appshare.data.enums

enum class LuckyWheelItemType(val value: String){
    Cash("Cash"),
    Gold("Gold"),
    WithdrawCard("WithdrawCard")
}
