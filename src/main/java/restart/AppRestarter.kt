package restart

import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Restarts the app: starts its launcher activity on a cleared task, then ends this process, so
 * everything built for the old environment is built again.
 */
object AppRestarter {
    fun restart(context: Context) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(it)
        }
        Process.killProcess(Process.myPid())
    }
}
