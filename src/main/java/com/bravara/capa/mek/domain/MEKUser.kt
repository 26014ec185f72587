/*
 * Models a user with optional email, token, expiry and identity data, where every field may be
 * null. Identity nests an optional list of BusinessSystemReference entries.
 */
package com.bravara.capa.mek.domain

import java.util.Date

data class MEKUser(
    val subject: String?,
    val email: String?,
    val isEmailVerified: Boolean?,
    val accessToken: String?,
    val expiresAt: Date?,
    val refreshToken: String?,
    val identity: Identity?
) {
    /**
     * Builds the text by string concatenation under a fixed label that differs from the class
     * name, so a null field prints as "null".
     */
    override fun toString(): String =
        "Auth0User(subject=" + subject + ", email=" + email + ", isEmailVerified=" + isEmailVerified +
            ", accessToken=" + accessToken + ", expiresAt=" + expiresAt + ", refreshToken=" + refreshToken +
            ", identity=" + identity + ")"

    /**
     * If the list is left out, it defaults to null rather than an empty list.
     */
    data class Identity(
        val businessSystemReferences: List<BusinessSystemReference>? = null
    )

    /**
     * All three fields default to null, so any subset of them can be given.
     */
    data class BusinessSystemReference(
        val tenantId: String? = null,
        val businessSystemCode: String? = null,
        val referenceId: String? = null
    )
}
