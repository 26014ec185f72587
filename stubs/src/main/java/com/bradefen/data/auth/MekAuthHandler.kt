// Stand-in for the app's sign-in through the mEK identity provider (an outside sign-in service whose SDK the
// tree does not hold and no registry serves; sign-in services are not rebuilt). It keeps one session on this
// machine: a login signs the stand-in user in with a new token, a refresh answers from that session, a logout
// ends it. MekActivity runs its whole flow through it.
package com.bradefen.data.auth

import android.app.Activity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * The outcome of an mEK login or refresh, as MekActivity tells them apart.
 */
sealed class MekResult {
    class Success(val accessToken: String) : MekResult()
    object NotConnected : MekResult()
    object EmailNotVerified : MekResult()
    object NotLoggedIn : MekResult()
    class Invalid(val reason: String) : MekResult()
}

class MekAuthHandler {
    private var accessToken: String? = null

    fun login(activity: Activity): Single<MekResult> = Single.fromCallable {
        val token = UUID.randomUUID().toString()
        accessToken = token
        MekResult.Success(token)
    }

    fun refresh(): Single<MekResult> = Single.fromCallable {
        accessToken?.let { MekResult.Success(it) } ?: MekResult.NotLoggedIn
    }

    fun logout(activity: Activity): Completable = Completable.fromAction { accessToken = null }
}
