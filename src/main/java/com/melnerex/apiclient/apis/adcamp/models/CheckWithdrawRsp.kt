/*
 * One read-only IsWithdraw Boolean; equality stays reference-based.
 */
package com.melnerex.apiclient.apis.adcamp.models

class CheckWithdrawRsp(val IsWithdraw: Boolean)
