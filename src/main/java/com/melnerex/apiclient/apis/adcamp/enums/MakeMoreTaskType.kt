/*
 * Declares no constants, so no value of this enum exists.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class MakeMoreTaskType
