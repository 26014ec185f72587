/*
 * Converts Compose text-to-speech annotations into Android TtsSpan objects. Only the verbatim kind
 * is handled; it is built into a span that carries the annotation's verbatim string.
 */
package ui.text.android

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
* Converts the single annotation to TtsSpan.
*/
internal fun TtsAnnotation.toTtsSpan(): TtsSpan {
    return when (this) {
        is VerbatimTtsAnnotation -> return this.toVerbatimTtsSpan()
    }
}

internal fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan {
    return TtsSpan.VerbatimBuilder(verbatim).build()
}
