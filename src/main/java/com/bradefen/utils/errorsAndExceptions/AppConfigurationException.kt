/*
 * @Keep stops shrinking tools from removing or renaming this message-only IllegalArgumentException
 * subtype.
 */
package com.bradefen.utils.errorsAndExceptions

import androidx.annotation.Keep

@Keep
class AppConfigurationException(message: String) : IllegalArgumentException(message)
