/*
 * Picks a platform instance by Android SDK level: ModernPlatformInstance from SDK 34, and the base
 * provider's choice below that. The level is read once by reflection, so the code also runs where
 * Build is absent.
 */
package platform

import platformbase.BasePlatformProvider
import platformmodern.ModernPlatformInstance
import platformtypes.PlatformInstance

internal open class SdkAwareProvider : BasePlatformProvider() {
    override fun create(): PlatformInstance {
        return when {
            isSdkAtLeast(34) -> ModernPlatformInstance()
            else -> super.create()
        }
    }

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(sdk: Int): Boolean {
        return SdkVersionHolder.sdkInt?.let { it >= sdk } ?: true
    }

    private object SdkVersionHolder {
        val sdkInt = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
