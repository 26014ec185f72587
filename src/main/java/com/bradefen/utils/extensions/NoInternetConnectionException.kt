/*
 * Checked exception whose message is always the fixed text given here.
 */
package com.bradefen.utils.extensions

class NoInternetConnectionException: Exception("Internet disconnected")
