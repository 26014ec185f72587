package app.layout

import accessibility.NodeInfo
import androidx.compose.ui.geometry.Offset
import semantics.CollectionSize
import semantics.ItemSpan
import semantics.LayoutNode
import semantics.SemanticsKeys
import semantics.getOrNull
import kotlin.math.abs

/**
 * Returns `true` if [items] are stacked horizontally, that is, if the summed horizontal distance
 * between the centers of neighbouring items is larger than the summed vertical one.
 */
private fun isAligned(items: List<LayoutNode>): Boolean {
    // Fewer than two items have no direction to measure, so they count as a row.
    if (items.size < 2) return true
    val deltas = items.zipWithNext { a, b ->
        Offset(
            abs(a.bounds.center.x - b.bounds.center.x),
            abs(a.bounds.center.y - b.bounds.center.y),
        )
    }
    // Sums the per-axis center distances. For example, centers (0,0), (10,2) and (20,1) give
    // (10,2) + (10,1) = (20,3), so the items count as a row.
    val total = if (deltas.size == 1) deltas.first() else deltas.reduce { sum, delta -> sum + delta }
    // Equal totals count as vertical, so they give one column.
    return total.y < total.x
}

/**
 * Returns true if this node carries collection info or is marked as a selectable collection.
 */
val LayoutNode.hasWrappedContent get() =
    config.getOrNull(SemanticsKeys.CollectionInfo) != null || config.getOrNull(SemanticsKeys.Collection) != null

/**
 * A negative row or column count marks a collection whose size is not known up front.
 */
private val CollectionSize.isLazyCollection get() = rows < 0 || columns < 0

/**
 * Updates [info] with the collection info set on [node], or with one derived from its
 * selected children when [node] is a selectable collection.
 */
fun applyLayoutInfo(node: LayoutNode, info: NodeInfo) {
    // Collection info set on the node itself takes precedence.
    node.config.getOrNull(SemanticsKeys.CollectionInfo)?.let {
        // Returns early so that derived info never replaces the node's own.
        info.collectionInfo = it.toItemInfo()
        return
    }

    // Otherwise count the children that carry a selected state.
    val selectable = mutableListOf<LayoutNode>()
    node.config.getOrNull(SemanticsKeys.Collection)?.let {
        // Only children that carry a Selected key are counted. A selectable collection with none
        // of them gets no collection info.
        selectable += node.children.filter { it.config.contains(SemanticsKeys.Selected) }
    }
    if (selectable.isNotEmpty()) {
        val aligned = isAligned(selectable)
        // A horizontal run gives one row of N columns, and anything else gives N rows of one
        // column.
        val rows = if (aligned) 1 else selectable.size
        val columns = if (aligned) selectable.size else 1
        info.collectionInfo = NodeInfo.CollectionInfo.obtain(rows, columns, false, 0)
    }   
}

/**
 * Updates [info] with the collection item info set on [node], or with one derived from its
 * position among the selected children of its parent.
 */
fun applyChildLayoutInfo(node: LayoutNode, info: NodeInfo) {
    // Collection item info set on the node itself.
    node.config.getOrNull(SemanticsKeys.CollectionItemInfo)?.let {
        // There is no return here. The derived info below replaces this one when the parent is a
        // non-lazy selectable collection and this node carries Selected.
        info.collectionItemInfo = it.toCellInfo(node)
    }

    // Derive the position from the parent's children that carry a selected state.
    node.parent?.let { parent ->
        when {
            // Derivation stops unless the parent is a selectable collection without a negative
            // size and this node carries Selected.
            parent.config.getOrNull(SemanticsKeys.Collection) == null -> return
            (parent.config.getOrNull(SemanticsKeys.CollectionInfo)?.isLazyCollection == true) -> return
            !node.config.contains(SemanticsKeys.Selected) -> return
        }

        val selectable = mutableListOf<LayoutNode>()
        var index = 0
        parent.children.forEach {
            if (it.config.contains(SemanticsKeys.Selected)) {
                selectable += it
                // The index counts selected siblings placed earlier by placementOrder, not by
                // their position in the child list.
                if (it.layout.placementOrder < node.layout.placementOrder) index++
            }
        }

        if (selectable.isNotEmpty()) {
            val aligned = isAligned(selectable)
            // When obtain yields null, any item info set earlier is kept.
            NodeInfo.CollectionItemInfo.obtain(
                if (aligned) 0 else index,
                1,
                if (aligned) index else 0,
                1,
                false,
                node.config.getOrElse(SemanticsKeys.Selected) { false },
            )?.let { info.collectionItemInfo = it }
        }
    }
}

private fun CollectionSize.toItemInfo() =
    NodeInfo.CollectionInfo.obtain(rows, columns, false, 0)

private fun ItemSpan.toCellInfo(itemNode: LayoutNode) =
    NodeInfo.CollectionItemInfo.obtain(
        rowIndex,
        rowSpan,
        columnIndex,
        columnSpan,
        false,
        itemNode.config.getOrElse(SemanticsKeys.Selected) { false },
    )
