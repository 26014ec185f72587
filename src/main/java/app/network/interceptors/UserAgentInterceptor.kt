/*
 * Adds two headers to every request before passing it on: a User-Agent built from the app
 * configuration and the device, and x-device-type taken from AppConfig.
 */
package app.network.interceptors

import android.os.Build
import app.di.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val appConfig: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader(USER_AGENT_HEADER, buildUserAgent(appConfig))
            .addHeader(DEVICE_TYPE_HEADER, appConfig.deviceType.text)
            .build()

        return chain.proceed(newRequest)
    }

    private fun buildUserAgent(appConfig: AppConfig): String {
        val appName = appConfig.appName
        val versionName = appConfig.versionName
        val appPackageName = appConfig.packageName
        val versionCode = appConfig.versionCode
        // This version is a fixed literal and is not read from the library at runtime.
        val okHttpVersion = "4.12.0"

        val sdkVersion = Build.VERSION.SDK_INT
        val model = Build.MODEL

        // For example, name A, version 1.2, package p, code 12, SDK 34 and model M give "A/1.2 (p;
        // build:12; Android SDK 34; Model:M) okhttp/4.12.0".
        return "$appName/$versionName ($appPackageName; build:$versionCode; Android SDK $sdkVersion; Model:$model) okhttp/$okHttpVersion"
    }

    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val DEVICE_TYPE_HEADER = "x-device-type"
    }
}
