/*
 * Opens named SharedPreferences files and binds each under a @Named qualifier with the same
 * string, so consumers pick a file by qualifier. Every binding but one calls getSharedPreferences
 * with MODE_PRIVATE, which keeps the file to this app. Android returns the same instance for a
 * name within a process, so these unscoped providers still share one store per file. The secured
 * binding instead goes through getSecurePreferences with two file names.
 */
package app.di2

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.utils.getSecurePreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class PreferencesModule {

    /**
     * Renaming a file string opens a different, empty file and leaves values stored under the old
     * name unread. The qualifier can change on its own, but every injection site must follow it.
     */
    @Provides
    @Named("shortcut_preferences")
    fun getShortcutPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("shortcut_preferences", MODE_PRIVATE)

    @Provides
    @Named("dashboard_prefs")
    fun getDashboardPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("dashboard_prefs", MODE_PRIVATE)

    @Provides
    @Named("env_settings")
    fun getEnvSettingsPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("env_settings", MODE_PRIVATE)

    @Provides
    @Named("firebase_settings")
    fun getFirebaseSettingsPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("firebase_settings", MODE_PRIVATE)

    @Provides
    @Named("ability_preferences")
    fun getAbilityPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("ability_preferences", MODE_PRIVATE)

    @Provides
    @Named("system_preferences")
    fun getSystemPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("system_preferences", MODE_PRIVATE)

    /**
     * This is the only binding not opened with getSharedPreferences directly. It passes a secured
     * and an unsecured file name to getSecurePreferences and binds whatever that returns under
     * this qualifier.
     */
    @Provides
    @Named("keycloak_secured_data")
    fun getKeycloakSecuredPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSecurePreferences(
        securedName = "keycloak_secured_data",
        unsecuredName = "keycloak_data",
    )

    @Provides
    @Named("solarplusData")
    fun getSolarPlusDataPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("solarplusData", MODE_PRIVATE)

    /**
     * The qualifier and the file name are the same literal here, and changing the file string
     * would strand the values already stored in it.
     */
    @Provides
    @Named("remote_cofig_prefs")
    fun getRemoteConfigPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("remote_cofig_prefs", MODE_PRIVATE)

    @Provides
    @Named("tutorials_preferences")
    fun getTutorialsPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("tutorials_preferences", MODE_PRIVATE)

    @Provides
    @Named("settings_preferences")
    fun getSettingsPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("settings_preferences", MODE_PRIVATE)

    @Provides
    @Named("tariff_preferences")
    fun getTariffPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("tariff_preferences", MODE_PRIVATE)

    @Provides
    @Named("login_preferences")
    fun getLoginPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("login_preferences", MODE_PRIVATE)

    @Provides
    @Named("voice_assistant_preferences")
    fun getVoiceAssistantPreferences(
        @ApplicationContext appContext: Context,
    ): SharedPreferences = appContext.getSharedPreferences("voice_assistant_preferences", MODE_PRIVATE)
}
