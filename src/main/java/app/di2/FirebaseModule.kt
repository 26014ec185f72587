/*
 * Supplies one instance per component of the Firebase analytics, crash reporting, remote config
 * and in-app messaging objects, each taken from the SDK's getInstance. It also supplies a
 * TimeLabelProvider backed by AndroidDeviceInfo.
 */
package app.di2

import android.annotation.SuppressLint
import android.content.Context
import app.binding.adapters.TimeLabelProvider
import app.device.AndroidDeviceInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import javax.inject.Singleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@Module
class FirebaseModule {
    /**
     * Despite the method name, the binding is a TimeLabelProvider implemented by
     * AndroidDeviceInfo.
     */
    @Provides
    @Singleton
    fun provideLogger(): TimeLabelProvider = AndroidDeviceInfo()

    /**
     * The lint suppression affects only static analysis, not what getInstance does at runtime.
     */
    @SuppressLint("MissingPermission")
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext appContext: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(appContext)

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics =
        FirebaseCrashlytics.getInstance()

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    fun provideInAppMessaging(): FirebaseInAppMessaging =
        FirebaseInAppMessaging.getInstance()
}
