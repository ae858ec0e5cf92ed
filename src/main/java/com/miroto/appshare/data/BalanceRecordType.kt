/*
 * Pairs a balance record type identifier with its display title.
 */
package com.miroto.appshare.data

data class BalanceRecordType(
    val id: String,
    val title: String
)
