/*
 * A system's connectivity value, with UNKNOWN as a third option besides online and offline.
 */
package system.state

enum class OnlineStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN
}
