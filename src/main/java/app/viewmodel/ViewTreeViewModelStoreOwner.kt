/*
 * Returns the ViewModelStoreOwner set on the view tree of the view hosting this composition, or
 * null if none is set.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
internal fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    return LocalView.current.findViewTreeViewModelStoreOwner()
}
