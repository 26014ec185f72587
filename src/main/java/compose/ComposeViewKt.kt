/*
 * Builds a Fragment's ComposeView that hosts the given composable and releases its composition
 * when the view tree lifecycle is destroyed.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.createComposeView(
    content: @Composable () -> Unit
): View {
    // requireContext throws if the fragment is not attached, so call this from onCreateView or
    // later.
    val context = requireContext()
    return ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
}
