package com.melnerex.apiclient.apis.collies.models.enums

/**
 * An enum with no constants declared, so values() is empty.
 */
enum class GameListType
