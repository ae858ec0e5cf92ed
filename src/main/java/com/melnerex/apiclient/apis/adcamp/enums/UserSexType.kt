/*
 * Three sexes; the value property just returns the constant's name.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class UserSexType {
    Unknown, Male, Female;

    val value: String get() = name
}
