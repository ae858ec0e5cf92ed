package com.melnerex.apiclient.apis.adcamp.models

/**
 * A Long Id with a nullable EstimatedArrivalTime, the same shape as LaunchActivityWithdrawalRsp.
 */
class SubmitWithdrawRecodeRsp(val Id: Long, val EstimatedArrivalTime: String?)
