package cards

/**
 * A list card with swipe actions: its row click, delete and rename actions.
 */
interface CardsViewModel {
    val deletable: Boolean
    fun onItemClicked()
    fun onDeleteClicked()
    fun onRenameClicked()
}
