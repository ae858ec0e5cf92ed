/*
 * Holds a single Contents string, which may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetMorProfitStrategyRsp (
    val Contents: String?
    ){

}
