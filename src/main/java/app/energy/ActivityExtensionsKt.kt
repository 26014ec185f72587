package app.energy

import android.app.Activity
import android.view.WindowManager

// Allows screenshots and screen recording (clears FLAG_SECURE) or blocks them (sets it)
fun Activity.setScreenshotsEnabled(enabled: Boolean) {
    // Passing true clears the flag and allows capture. Passing false sets it.
    if (enabled) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}
