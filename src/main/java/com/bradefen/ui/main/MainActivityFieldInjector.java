/*
 * Eight static setters, each placing one dependency into a MainActivity field. Several field names
 * differ from their parameter types: LoginManager goes to authHandler, AppConfig to
 * remoteConfigRepository, and DashboardWidgetEventBus to widgetEventBus. Each setter overwrites
 * the field as given.
 */
package com.bradefen.ui.main;

import app.fragment.AliasFragmentFactory;
import app.analytics2.AppConfig;
import app.session.SessionInfo;
import app.login.LoginManager;
import app.tutorials.DemoAccessManager;
import app.dashboard.widget.DashboardWidgetEventBus;

public final class MainActivityFieldInjector {
    public static void injectAliasFragmentFactory(MainActivity instance, AliasFragmentFactory aliasFragmentFactory) {
        instance.appFragmentFactory = aliasFragmentFactory;
    }

    public static void injectLoginManager(MainActivity instance, LoginManager loginManager) {
        instance.authHandler = loginManager;
    }

    public static void injectDemoAccessManager(MainActivity instance, DemoAccessManager demoAccessManager) {
        instance.demoAccessManager = demoAccessManager;
    }

    public static void injectSessionInfo(MainActivity instance, SessionInfo sessionInfo) {
        instance.sessionInfo = sessionInfo;
    }

    public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
        instance.remoteConfigRepository = appConfig;
    }

    /**
     * The parameter type is written fully qualified because it is not among the imports.
     */
    public static void injectSettingsPreferences(MainActivity instance, app.prefs.AppPreferences settingsPreferences) {
        instance.settingsPreferences = settingsPreferences;
    }

    /**
     * The parameter type is written fully qualified because it is not among the imports.
     */
    public static void injectScreenshotsEnabledChannel(MainActivity instance, app.preferences.EnabledFlowHolder screenshotsEnabledChannel) {
        instance.screenshotsEnabledChannel = screenshotsEnabledChannel;
    }

    public static void injectDashboardWidgetEventBus(MainActivity instance, DashboardWidgetEventBus dashboardWidgetEventBus) {
        instance.widgetEventBus = dashboardWidgetEventBus;
    }
}
