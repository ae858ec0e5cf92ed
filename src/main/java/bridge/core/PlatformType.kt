/*
 * Names the script runtimes a module can be scoped to, with ALL and NONE as special scopes.
 */
package bridge.core

enum class PlatformType {
    RN, WEB, LYNX, NONE, ALL
}
