/*
 * Three sex constants; value returns the constant's name, as in adcamp's enum.
 */
package com.melnerex.apiclient.apis.news.enums

enum class UserSexType {
    Unknown, Male, Female;

    val value: String get() = name
}
