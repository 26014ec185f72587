package app.energy

import android.app.Activity
import android.view.WindowManager

// Toggles FLAG_SECURE: while it is set, screenshots and screen recording are blocked
fun Activity.setKeepScreenOn(enabled: Boolean) {
    // Passing true clears the flag and allows capture. Passing false sets it.
    if (enabled) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}
