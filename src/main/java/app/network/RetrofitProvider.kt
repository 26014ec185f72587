/*
 * Builds Retrofit service instances over freshly configured OkHttp clients, choosing the strict or
 * lenient Moshi converter from MoshiConverters. createApi wires in the caller's authenticator,
 * authorization and user agent interceptors plus a RetryInterceptor, while
 * createUnauthenticatedApi installs only the user agent interceptor. Both client builders start
 * from addLegacyCertificates, apply the shared timeouts and finish with addLoggingInterceptor.
 * Because logging is added last, it sees each request after the earlier interceptors have handled
 * it.
 */
package app.network

import android.content.Context
import android.os.Build
import app.di.AppConfig
import app.network.interceptors.RetryInterceptor
import b6.LegacyCertificates
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.HandshakeCertificates
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

object RetrofitProvider {

    private fun addLoggingInterceptor(
        builder: OkHttpClient.Builder,
        appConfig: AppConfig
    ): OkHttpClient.Builder {
        // Release builds log nothing; other builds log headers and full bodies of every request
        // and response.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = if (appConfig.isReleaseBuild) {
            HttpLoggingInterceptor.Level.NONE
        } else {
            HttpLoggingInterceptor.Level.BODY
        }
        builder.addInterceptor(httpLoggingInterceptor)
        return builder
    }

    private fun addCertificates(
        builder: OkHttpClient.Builder,
        application: Context,
        vararg certificateResIds: Int
    ): OkHttpClient.Builder {
        // Bundled certificates are trusted alongside the platform's, not instead of them; with no
        // resource ids, only platform certificates are trusted.
        val handshakeCertificates = HandshakeCertificates.Builder().apply {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            certificateResIds.forEach {
                // Each id must name a raw resource holding one X.509 certificate, and the stream
                // is closed after parsing; a missing resource or unparsable data throws here while
                // the client is being built.
                val certificate = application.resources.openRawResource(it).use { ins ->
                    certificateFactory.generateCertificate(ins) as X509Certificate
                }
                addTrustedCertificate(certificate)
            }
        }
            .addPlatformTrustedCertificates()
            .build()
        return builder.sslSocketFactory(
            handshakeCertificates.sslSocketFactory(),
            handshakeCertificates.trustManager
        )
    }

    // Below API 24 the bundled certificates are trusted in addition to the platform ones.
    private fun addLegacyCertificates(
        builder: OkHttpClient.Builder,
        application: Context
    ): OkHttpClient.Builder {
        // On API 24 and later the builder is returned untouched, so OkHttp keeps its default trust
        // setup.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            addCertificates(builder, application, *LegacyCertificates.ids)
        } else {
            builder
        }
    }

    private fun buildClient(
        application: Context,
        appConfig: AppConfig,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor
    ): OkHttpClient {
        // Timeouts are 15 seconds to connect and 60 seconds per read. Application interceptors run
        // in the order they are added, so authorization and user agent handling happen before
        // RetryInterceptor and logging.
        return addLegacyCertificates(OkHttpClient.Builder(), application)
            .connectTimeout(CONNECTION_TIMEOUT_S, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
            .authenticator(authenticator)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(RetryInterceptor())
            .let { addLoggingInterceptor(it, appConfig) }
            .build()
    }

    private fun buildUnauthenticatedClient(
        application: Context,
        userAgentInterceptor: Interceptor,
        appConfig: AppConfig
    ): OkHttpClient {
        return addLegacyCertificates(OkHttpClient.Builder(), application)
            .connectTimeout(CONNECTION_TIMEOUT_S, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
            .addInterceptor(userAgentInterceptor)
            .let { addLoggingInterceptor(it, appConfig) }
            .build()
    }

    fun <I> createApi(
        application: Context,
        appConfig: AppConfig,
        apiInterface: Class<out I>,
        forUrl: String,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean
    ): I {
        // Lenient parsing is chosen once per service instance, not per call.
        val moshiConverter = if (withLenientMoshiConvertor)
            MoshiConverters.createLenient()
        else
            MoshiConverters.create()
        // Rx calls from this service subscribe on the io scheduler, so observers receive results
        // off the calling thread unless they switch back.
        return Retrofit.Builder()
            .baseUrl(forUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(moshiConverter)
            .client(buildClient(application, appConfig, authenticator, authorizationInterceptor, userAgentInterceptor))
            .build()
            .create(apiInterface)
    }

    fun <I> createUnauthenticatedApi(
        application: Context,
        appConfig: AppConfig,
        apiInterface: Class<out I>,
        forUrl: String,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean
    ): I {
        val moshiConverter = if (withLenientMoshiConvertor)
            MoshiConverters.createLenient()
        else
            MoshiConverters.create()
        // Here the adapter factory has no scheduler, so a subscription runs the HTTP call
        // synchronously on whatever thread subscribes.
        return Retrofit.Builder()
            .baseUrl(forUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(moshiConverter)
            .client(buildUnauthenticatedClient(application, userAgentInterceptor, appConfig))
            .build()
            .create(apiInterface)
    }
}

private const val CONNECTION_TIMEOUT_S = 15L
private const val READ_TIMEOUT_S = 60L
