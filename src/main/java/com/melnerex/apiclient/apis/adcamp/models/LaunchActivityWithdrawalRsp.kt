/*
 * A Long Id plus a nullable EstimatedArrivalTime; a plain class with identity equality.
 */
package com.melnerex.apiclient.apis.adcamp.models

class LaunchActivityWithdrawalRsp(val Id: Long, val EstimatedArrivalTime: String?)
