/*
 * Fragment helpers that cast the host activity to BaseActivity and start an activity or a url from
 * an OpenFromFragment request.
 */
package app.base

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import de.ka.jamit.arch.base.BaseActivity
import events.OpenFromFragment

fun Fragment.baseViewModel(): BaseActivity<*, *>? = this.requireActivity() as? BaseActivity<*, *>

fun Fragment.navigate(open: OpenFromFragment) {
    if (open.clazz != null) {
        val intent = Intent(requireContext(), open.clazz.java)
        open.args?.let { intent.putExtras(it) }
        startActivity(intent)
    } else {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(open.url)))
    }
}
