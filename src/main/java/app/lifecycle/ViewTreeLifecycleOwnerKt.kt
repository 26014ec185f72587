/*
 * Stores a lifecycle owner in a view tag and finds it by checking the view itself, then each
 * ancestor that is a View, returning the first tag that holds a LifecycleOwner.
 */
package app.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

/**
 * Walks up the view hierarchy and returns the first lifecycle owner stored in a view's tag.
 */
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    return generateSequence(
        seed = this,
        nextFunction = ParentViewSelector,
    ).mapNotNull(TagLifecycleOwnerSelector).firstOrNull()
}

fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

private object ParentViewSelector : (View) -> View? {

    override fun invoke(currentView: View): View? {
        // A null here ends generateSequence, so the walk stops at the root.
        return currentView.parent as? View
    }
}

private object TagLifecycleOwnerSelector : (View) -> LifecycleOwner? {

    override fun invoke(viewParent: View): LifecycleOwner? {
        return viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
    }
}
