/*
 * Computes SHA-256 of the lowercased UTF-8 text as lowercase hex, so "ABC" and "abc" hash alike.
 */
package app.utils

import okio.ByteString.Companion.encodeUtf8
import java.security.MessageDigest

fun String.sha256Hex(): String =
    MessageDigest
        .getInstance("SHA-256")
        .digest(this.lowercase().encodeUtf8().toByteArray())
        .joinToString("") { "%02x".format(it) }
