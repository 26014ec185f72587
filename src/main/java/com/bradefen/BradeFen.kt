package com.bradefen

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.analytics2.AnalyticsTracker
import app.base.DispatcherProvider
import app.di.AppComponent
import app.di.AppSingletonComponent
import app.fragment.AliasFragmentFactory
import app.fragment.FragmentAliasRegistry
import app.preferences.AppPreferences
import dagger.Lazy
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import preferences.TutorialsPreferences

/**
 * The application. It builds the app's component, [AppComponent], the way a Hilt application does: it holds the
 * component manager that Hilt's runtime asks for the component, and it is injected from that component before
 * anything else runs. It serves the fragment factory of the activities and WorkManager's worker factory.
 */
class BradeFen : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var workerFactory: Lazy<HiltWorkerFactory>

    @Inject
    lateinit var analyticsTracker: Lazy<AnalyticsTracker>

    @Inject
    lateinit var tutorialsStateStore: TutorialsPreferences

    @Inject
    lateinit var appSettings: AppPreferences

    val fragmentFactory: AliasFragmentFactory = FragmentAliasRegistry()

    private val componentManager = ApplicationComponentManager {
        AppComponent.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injected before super.onCreate, as a Hilt application is, so every field is set when the first
        // component of the app starts.
        (generatedComponent() as AppSingletonComponent).injectApp(this)
        super.onCreate()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory.get()).build()
}
