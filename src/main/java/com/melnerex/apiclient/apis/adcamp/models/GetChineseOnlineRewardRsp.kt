/*
 * Holds one read-only Int Amount; not a data class.
 */
package com.melnerex.apiclient.apis.adcamp.models

class GetChineseOnlineRewardRsp(val Amount: Int)
