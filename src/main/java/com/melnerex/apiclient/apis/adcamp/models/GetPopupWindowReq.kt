/*
 * Request holding only one PopupWindowShow enum value and no other field.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.PopupWindowShow

data class GetPopupWindowReq(
    val PopupWindowShow: PopupWindowShow
)
