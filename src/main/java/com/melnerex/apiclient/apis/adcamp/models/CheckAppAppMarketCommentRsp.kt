/*
 * Two read-only flags; a plain class, so equality is by identity.
 */
package com.melnerex.apiclient.apis.adcamp.models

class CheckAppAppMarketCommentRsp(val AlreadyCommented: Boolean, val NotqualifiedToComment: Boolean)
