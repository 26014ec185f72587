/*
 * Memoizes Android spans per annotation or link range, so repeated lookups with an equal key
 * return the same span instance. Each map is a WeakHashMap, so an entry disappears once nothing
 * else references its key.
 */
package text.spans

import text.annotated.AnnotatedText
import text.annotated.Link
import androidx.compose.ui.text.UrlAnnotation
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap

class SpanCache {
    private val annotationSpans = WeakHashMap<UrlAnnotation, URLSpan>()
    private val urlRangeSpans = WeakHashMap<AnnotatedText.Range<Link.Url>, URLSpan>()
    private val linkSpans = WeakHashMap<AnnotatedText.Range<Link>, LinkClickableSpan>()

    /**
     * A link range gets a LinkClickableSpan built from its item, while URL ranges and
     * UrlAnnotations get a URLSpan built from their URL.
     */
    fun getLinkSpan(linkRange: AnnotatedText.Range<Link>): ClickableSpan {
        return linkSpans[linkRange] ?: LinkClickableSpan(linkRange.item).also {
            linkSpans[linkRange] = it
        }
    }

    fun getUrlSpan(urlRange: AnnotatedText.Range<Link.Url>): URLSpan = urlRangeSpans[urlRange] ?:
    URLSpan(urlRange.item.url).also { urlRangeSpans[urlRange] = it }


    fun getAnnotationSpan(urlAnnotation: UrlAnnotation): URLSpan {
        return annotationSpans[urlAnnotation] ?: URLSpan(urlAnnotation.url).also {
            annotationSpans[urlAnnotation] = it
        }
    }
}
