/*
 * Three named Int codes; unlike the adcamp set, there is no Fail.
 */
package com.melnerex.apiclient.apis.news.enums

/**
 * Codes of BaseRsp.Code that the client itself tells apart.
 */
enum class BaseRspCode(val value: Int) {
    Unauthorization(401), NotFound(404), NetWorkUnavailable(-1)
}
