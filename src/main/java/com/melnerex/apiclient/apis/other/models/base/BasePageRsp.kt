/*
 * Paged response holding a total, a more-pages flag and nullable rows; inherited envelope fields
 * stay blank.
 */
package com.melnerex.apiclient.apis.other.models.base

class BasePageRsp<BusinessParam>(
    var Total:Long,
    var HasNext:Boolean,
    var Rows:Array<BusinessParam>? = null
):BaseRsp<BusinessParam>("","",false,"","",null)
