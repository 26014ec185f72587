/*
 * Splits a Long into its high and low 32-bit Int halves; pack returns its argument unchanged.
 */
package app.text.linespacing

@Suppress("NOTHING_TO_INLINE", "FunctionName")
inline fun pack(packedValue: Long): Long = packedValue

inline val Long.low: Int
    get() = (this and 0xFFFFFFFF).toInt()

inline val Long.high: Int
    get() = (this shr 32).toInt()
