/*
 * Picks the ads to show from an AdStore and returns them untyped.
 */
package com.miroto.sdk.ad.loader

interface AdValidator {
    fun fetch(store: AdStore): List<Any>
}
