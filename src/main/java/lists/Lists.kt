/*
 * Reverses a list in place through the Java Collections utility.
 */
package lists

import java.util.Collections

/**
 * Mutates the receiver and returns Unit; lists without set support throw
 * UnsupportedOperationException.
 */
fun <T> List<T>.reverse() = Collections.reverse(this)
