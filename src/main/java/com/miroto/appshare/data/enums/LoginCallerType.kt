/*
 * Identifies what prompted a login, as an integer code.
 */
package com.miroto.appshare.data.enums

enum class LoginCallerType(val value: Int) {
    /**
     * The only entry, with value 0.
     */
    WelcomePacket(0)
}
