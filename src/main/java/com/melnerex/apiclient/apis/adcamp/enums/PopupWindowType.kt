/*
 * Two link categories; GetH5AdRsp stores one in LinkCategory, where it may be null.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class PopupWindowType {
    Native, ProupH5
}
