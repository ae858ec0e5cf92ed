/*
 * Four topic kinds, Other included, each identified only by name.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class FeelBackTopicType {
    Task, Withdraw, Invitation, Other
}
