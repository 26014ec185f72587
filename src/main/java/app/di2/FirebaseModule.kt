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
import inappmessaging.InAppMessaging
import javax.inject.Singleton
import remoteconfig.RemoteConfig

@Module
class FirebaseModule {
    @Provides
    @Singleton
    fun provideLogger(): TimeLabelProvider = AndroidDeviceInfo()

    /**
     * This only silences lint's permission check on getInstance. It grants nothing at runtime.
     */
    @SuppressLint("MissingPermission")
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext appContext: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(appContext)

    /**
     * getInstance already returns a process-wide instance. Singleton just reuses the reference.
     */
    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics =
        FirebaseCrashlytics.getInstance()

    @Provides
    @Singleton
    fun provideRemoteConfig(): RemoteConfig =
        RemoteConfig.getInstance()

    @Provides
    @Singleton
    fun provideInAppMessaging(): InAppMessaging =
        InAppMessaging.getInstance()
}
