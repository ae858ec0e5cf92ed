/*
 * Maps four named outcomes to fixed Int codes, read through value.
 */
package com.melnerex.apiclient.apis.adcamp.enums

/**
 * Codes of BaseRsp.Code that the client itself tells apart.
 */
enum class BaseRspCode(val value: Int) {
    Fail(1), Unauthorization(401), NotFound(404), NetWorkUnavailable(-1)
}
