/*
 * Two reward units, Gold and Rmb, used by task and check-in rows.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class NoviceUserPriceUnit {
    Gold, Rmb
}
