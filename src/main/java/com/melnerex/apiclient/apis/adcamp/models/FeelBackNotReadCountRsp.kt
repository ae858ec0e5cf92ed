/*
 * Carries one Int NotReadCount; a plain class with identity equality.
 */
package com.melnerex.apiclient.apis.adcamp.models

class FeelBackNotReadCountRsp(val NotReadCount: Int)
