package app.viewmodel

import M.Composable
import M.ProvidableCompositionLocal
import M.compositionLocalOf
import app.lifecycle.ViewModelStoreOwner

public object LocalViewModelStoreOwner {
    /**
     * Defaults to null, so a missing provider falls through to the view-tree lookup in current.
     */
    private val localViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
        compositionLocalOf { null }

    /**
     * The provided [ViewModelStoreOwner]. If none has been provided, falls back to the owner
     * attached to the current view, which may be `null`.
     */
    public val current: ViewModelStoreOwner?
        @Composable
        get() = localViewModelStoreOwner.current ?: findViewTreeViewModelStoreOwner()
}
