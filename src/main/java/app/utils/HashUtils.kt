package app.utils

import Ce.h_2
import java.security.MessageDigest

/**
 * Input is lowercased first, so case is ignored; output is 64 lowercase hex characters.
 */
fun String.sha256Hex(): String =
    MessageDigest
        .getInstance("SHA-256")
        .digest(h_2.z.d(this.lowercase()).W())
        .joinToString("") { "%02x".format(it) }
