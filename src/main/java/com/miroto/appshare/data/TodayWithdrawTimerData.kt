/*
 * Pairs a mutable Long-to-Long map with the Date of its last update.
 */
package com.miroto.appshare.data

import java.util.Date

class TodayWithdrawTimerData(var maps: MutableMap<Long, Long>, var updateTime: Date)
