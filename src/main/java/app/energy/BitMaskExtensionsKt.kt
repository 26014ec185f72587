/*
 * Sets the flag bits when value is true, else clears them: 5.setFlag(4, false) gives 1.
 */
package app.energy

fun Int.setFlag(flag: Int, value: Boolean) =
    if (value) or(flag) else and(flag.inv())
