/*
 * Holds the drawer's item and sub-item lookup maps. Both getters use getValue, so an absent key
 * throws NoSuchElementException.
 */
package com.bradefen.ui.navigation.drawer

data class DrawerMenuConfig(
    val itemsMap: Map<DrawerSection, DrawerMenuItem>,
    val subItemsMap: Map<DrawerSystemSection, DrawerMenuSubItem>,
) {
    fun getItem(type: DrawerSection) = itemsMap.getValue(type)
    fun getSubItem(type: DrawerSystemSection) = subItemsMap.getValue(type)
}
