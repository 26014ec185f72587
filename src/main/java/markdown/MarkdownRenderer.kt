/*
 * Builds a pb.e_2 by registering a chain of plugins on the builder from pb.e_2.a(context) and
 * finishing it with d(). When the caller gives no ImageLoader, a new one is built. A final
 * anonymous pb.a_2 subclass passes the caller's options into the builder: the link-click handler,
 * the heading break color and the before- and after-set callbacks. The Long color arguments are
 * passed through A0_2.i before use.
 */
package markdown

import android.content.Context
import android.os.Build
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorLong
import androidx.annotation.NonNull
import f0.A0_2
import f0.y0_2
import pb.t_2
import coil.ImageLoader
import image.gif.G_2
import image.gif.r_2
import vb.c_2

object MarkdownRenderer {

    fun createMarkwon(
        context: Context,
        imageLoader: ImageLoader?,
        linkifyMask: Int,
        enableSoftBreakAddsNewLine: Boolean,
        @ColorLong syntaxHighlightColor: Long,
        @ColorLong syntaxHighlightTextColor: Long,
        @ColorLong headingBreakColor: Long,
        enableUnderlineForLink: Boolean,
        beforeSetMarkdown: ((TextView, Spanned) -> Unit)?,
        afterSetMarkdown: ((TextView) -> Unit)?,
        onLinkClicked: ((String) -> Unit)?
    ): pb.e_2 {
        // A caller-supplied loader is used unchanged. Only when it is null is a new one built,
        // registering G_2.a_2() on API 28 and above and r_2.b_2() below.
        val loader = imageLoader ?: ImageLoader.a_2(context)
            .c(
                r2.a_2.a_3().apply {
                    if (Build.VERSION.SDK_INT >= 28) {
                        a(G_2.a_2())
                    } else {
                        a(r_2.b_2())
                    }
                }.e()
            )
            .b()
        val markwon: pb.e_2 = pb.e_2.a(context)
            .a(mb.b_2(
                A0_2.i(syntaxHighlightColor),
                A0_2.i(syntaxHighlightTextColor),
                enableUnderlineForLink
            ))
            .a(wb.e_2.m())
            .a(nb.a_2.d.a(context, loader))
            .a(tb.a_2.l())
            .a(ub.b_2.l(context))
            .a(Eb.a_2.n(linkifyMask))
            .a(c_2.l(context))
            .apply {
                // soft-break handling
                if (enableSoftBreakAddsNewLine) a(t_2.l())
            }
            .a(ob.d_2())
            .a(object : pb.a_2() {

                override fun c(@NonNull builder: pb.g_2.b_2) {
                    // With no handler, builder.j is never called, so the builder keeps whatever
                    // link handling it already has.
                    if (onLinkClicked != null) {
                        builder.j { _: View, link: String ->
                            onLinkClicked.invoke(link)
                        }
                    }
                }

                override fun f(@NonNull builder: qb.c_2.a_2) {
                    // When headingBreakColor equals y0_2.b.e() by the y0_2.n comparison, the fixed
                    // value 1 is passed to E instead of the converted color.
                    if (y0_2.n(headingBreakColor, y0_2.b.e())) {
                        builder.E(1)
                    } else {
                        builder.E(A0_2.i(headingBreakColor))
                    }
                }

                override fun h(@NonNull textView: TextView) {
                    // Both hooks are optional and are skipped when null.
                    afterSetMarkdown?.invoke(textView)
                }

                override fun i(@NonNull textView: TextView, @NonNull markdown: Spanned) {
                    beforeSetMarkdown?.invoke(textView, markdown)
                }
            })
            .d()
        return markwon
    }
}
