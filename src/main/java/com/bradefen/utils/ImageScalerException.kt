/*
 * Checked exception that always requires both a message and a cause.
 */
package com.bradefen.utils

class ImageScalerException(message: String, cause: Throwable) : Exception(message, cause)
