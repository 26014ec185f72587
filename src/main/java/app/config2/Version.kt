/*
 * Pairs optional OS and app version strings, and is Java-serializable for transport.
 */
package app.config2

import java.io.Serializable

data class Version(
    val osVersion: String? = null,
    val appVersion: String? = null
) : Serializable
