/*
 * Lists three navigation scopes: current fragment, parent fragment and activity pool.
 */
package app.base

enum class NavigationScope {
    CURRENT_FRAGMENT,
    PARENT_FRAGMENT,
    ACTIVITY_POOL
}
