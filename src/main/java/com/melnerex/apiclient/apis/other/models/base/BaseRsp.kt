/*
 * Open response envelope whose generic BusParam holds each API's own reply; BasePageRsp extends
 * it, passing blank strings, false and null.
 */
package com.melnerex.apiclient.apis.other.models.base

open class BaseRsp<BusinessParam>(
    val Code:String,               // 结果代码
    val Msg:String,                // 结果代码信息描述
    val IsSuccess:Boolean,         // 成功/失败
    val RspTime:String,            // 应答时间
    val ReqId:String,              // 请求ID,用于跟踪处理
    var BusParam: BusinessParam?=null    // busparam的参数为BusinessParam,类型由API自己的应答参数决定
)
