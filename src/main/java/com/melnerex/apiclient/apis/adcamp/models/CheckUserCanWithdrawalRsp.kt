/*
 * Holds a single read-only CanWithdrawal flag; not a data class.
 */
package com.melnerex.apiclient.apis.adcamp.models

class CheckUserCanWithdrawalRsp(val CanWithdrawal: Boolean)
