/*
 * Builds the app's AppConfig from the Android context and a fixed set of backend environments.
 * createAppConfig reads two JVM system properties on each call. When the backend one is set,
 * standInConfig derives an extra environment from localhostConfig, which is appended to the list
 * and made the default; otherwise production is the default. Only the name, package and device
 * type come from the context and its resources, while the version and other values are literals
 * here.
 */
package app.config

import android.content.Context
import app.di.AppConfig
import app.di.AppEnvironment
import app.di.DeploymentStage
import app.di.DeviceType
import com.bradefen.R

class AppConfigFactory {

    /**
     * Because the properties are read on every call, two calls made before and after a property
     * changes can return different defaults and environment lists.
     */
    fun createAppConfig(context: Context): AppConfig {
        // isProduction is derived from this choice, so changing the default also flips that flag.
        // A backend on this machine, given by the system property bradefen.backend (its sign-in
        // server by bradefen.signin), replaces the default.
        val standIn = System.getProperty(BACKEND_URL_PROPERTY)
            ?.let { standInConfig(it, System.getProperty(SIGN_IN_URL_PROPERTY) ?: it) }
        // With no backend property the ?.let is skipped and production is the default. With a
        // backend but no sign-in property, the elvis passes the backend URL as both arguments.
        val defaultEnv = standIn ?: prodConfig

        // isProdBuild holds only when no backend property is set, because the derived entry is a
        // copy with id 8, so == never matches prodConfig whether it compares references or fields.
        // The list keeps ids 0, 1, 2, 6 and 7 in that order, and listOfNotNull appends the id-8
        // entry last only when it exists.
        return AppConfig(
            appName = context.getString(R.string.app_name),
            packageName = context.packageName,
            isReleaseBuild = false,
            isProdBuild = defaultEnv == prodConfig,
            versionName = "4.8.0",
            versionCode = 1039,
            apiUrlFlavor = "velvenor",
            supportEmail = "service@company.example",
            environments = listOf(
                prodConfig, qaConfig, pgConfig, mockConfig, localhostConfig
            ) + listOfNotNull(standIn),
            defaultEnvironment = defaultEnv,
            deviceType = if (context.resources.getBoolean(R.bool.is_tablet)) DeviceType.TABLET else DeviceType.SMARTPHONE
        )
    }

    /**
     * All members are private, so these environments leave the class only through createAppConfig.
     */
    companion object {

        /**
         * Keys for System.getProperty, looked up by createAppConfig on each call.
         */
        private const val BACKEND_URL_PROPERTY = "bradefen.backend"
        private const val SIGN_IN_URL_PROPERTY = "bradefen.signin"

        /**
         * The localhost entry with every service at one URL of this machine and its own sign-in URL; its demo
         * account, as the test stages have one, lets the login screen's demo button start demo mode.
         */
        private fun standInConfig(url: String, signInUrl: String) = localhostConfig.copy(
            id = 8,
            displayName = "$url / LOCALHOST",
            apiGatewayUrl = url,
            myCustomerPc = url,
            ssoUrl = signInUrl,
            privorioService = url,
            userService = url,
            systemsService = url,
            measurementsService = url,
            abilitiesService = url,
            voiceAssistantService = url,
            documentsService = url,
            demoAccountEmail = "demo-user@company.example"
        )

        /**
         * Default whenever no backend property is set; unlike qaConfig and pgConfig it sets no
         * demo account.
         */
        private val prodConfig = AppEnvironment(
            id = 0,
            deploymentStage = DeploymentStage.PROD,
            displayName = "Production / PROD",
            apiGatewayUrl = "https://app-gateway.prod.company.example/",
            myCustomerPc = "https://portal.company.example/",
            ssoUrl = "https://sso.company.example/",
            redirectUri = "company-app-auth://keycloak.prod",
            schemeName = "company-app-auth://mycompany",
            privorioService = "https://company-app-privorio-proxy.prod.company.example/",
            userService = "https://company-app-user-proxy.prod.company.example/",
            systemsService = "https://company-app-systems-proxy.prod.company.example/",
            measurementsService = "https://company-app-measurements-proxy.prod.company.example/",
            abilitiesService = "https://company-app-abilities-proxy.prod.company.example/",
            voiceAssistantService = "https://company-app-voiceassistant-proxy.prod.company.example/",
            documentsService = "https://company-app-documents-proxy.prod.company.example/",
            isSentryEnabled = true
        )

        /**
         * localhostConfig repeats this sign-in server and redirectUri as its own literals, so
         * editing them here leaves localhostConfig on the old values.
         */
        private val qaConfig = AppEnvironment(
            id = 1,
            deploymentStage = DeploymentStage.QA,
            displayName = "Quality Assurance / QA",
            apiGatewayUrl = "https://app-gateway.qa.company.example/",
            myCustomerPc = "https://mycompany-qa.companyops.example/",
            ssoUrl = "https://sso.qa.companyops.example/",
            redirectUri = "company-app-auth://keycloak.qa",
            schemeName = "company-app-auth://mycompany",
            privorioService = "https://company-app-privorio-proxy.qa.company.example/",
            userService = "https://company-app-user-proxy.qa.company.example/",
            systemsService = "https://company-app-systems-proxy.qa.company.example/",
            measurementsService = "https://company-app-measurements-proxy.qa.company.example/",
            abilitiesService = "https://company-app-abilities-proxy.qa.company.example/",
            voiceAssistantService = "https://company-app-voiceassistant-proxy.qa.company.example/",
            documentsService = "https://company-app-documents-proxy.qa.company.example/",
            demoAccountEmail = "demo-user@company.example",
            demoAccountPw = "DEMO_ACCOUNT_PASSWORD"
        )

        /**
         * Same field set as qaConfig; only stage, id, display name and URLs differ.
         */
        private val pgConfig = AppEnvironment(
            id = 2,
            deploymentStage = DeploymentStage.PG,
            displayName = "Playground / PG",
            apiGatewayUrl = "https://app-gateway.pg.company.example/",
            myCustomerPc = "https://mycompany-pg.companyops.example/",
            ssoUrl = "https://sso.pg.companyops.example/",
            redirectUri = "company-app-auth://keycloak.pg",
            schemeName = "company-app-auth://mycompany",
            privorioService = "https://company-app-privorio-proxy.pg.company.example/",
            userService = "https://company-app-user-proxy.pg.company.example/",
            systemsService = "https://company-app-systems-proxy.pg.company.example/",
            measurementsService = "https://company-app-measurements-proxy.pg.company.example/",
            abilitiesService = "https://company-app-abilities-proxy.pg.company.example/",
            voiceAssistantService = "https://company-app-voiceassistant-proxy.pg.company.example/",
            documentsService = "https://company-app-documents-proxy.pg.company.example/",
            demoAccountEmail = "demo-user@company.example",
            demoAccountPw = "DEMO_ACCOUNT_PASSWORD"
        )

        /**
         * Sets only the gateway, portal and sign-in values; every other field takes whatever
         * default AppEnvironment declares.
         */
        private val mockConfig = AppEnvironment(
            id = 6,
            deploymentStage = DeploymentStage.MOCK,
            displayName = "mock.server / MOCK",
            apiGatewayUrl = "http://mock.server/",
            myCustomerPc = "https://portal.company.example/",
            ssoUrl = ""
        )

        /**
         * standInConfig copies this entry, so deploymentStage, redirectUri, schemeName and any
         * field it leaves alone come from here. Services point at local ports, while sign-in and
         * redirect use QA's values.
         */
        private val localhostConfig = AppEnvironment(
            id = 7,
            deploymentStage = DeploymentStage.LOCALHOST,
            displayName = "10.0.2.2 / LOCALHOST",
            apiGatewayUrl = "http://10.0.2.2:3000/",
            myCustomerPc = "https://portal.company.example/",
            ssoUrl = "https://sso.qa.companyops.example/",
            redirectUri = "company-app-auth://keycloak.qa",
            schemeName = "company-app-auth://mycompany",
            privorioService = "http://10.0.2.2:3002/",
            userService = "http://10.0.2.2:3001/",
            systemsService = "http://10.0.2.2:3004/",
            measurementsService = "http://10.0.2.2:3003/",
            abilitiesService = "http://10.0.2.2:3005/",
            voiceAssistantService = "http://10.0.2.2:3006/",
            documentsService = "http://10.0.2.2:3006/"
        )
    }
}
