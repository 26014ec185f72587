package text.spans

import androidx.compose.runtime.State as ResolveResult
import android.graphics.Typeface

/**
 * Captures the resolver's value at construction and compares by identity later.
 */
internal class TypefaceNode(private val resolver: ResolveResult<*>, private val next: TypefaceNode?) {
    private val value = resolver.value
    /**
     * Throws ClassCastException if the captured value is not a Typeface.
     */
    fun getTypeface() = value as Typeface

    // True once this resolver or any following one yields a different value than when captured.
    fun isExhausted(): Boolean = resolver.value !== value || next?.isExhausted() == true
}
