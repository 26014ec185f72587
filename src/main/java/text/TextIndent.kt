package text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * TextIndent defines the indentation used for text layouts. The [firstLine] property defines the
 * [TextUnit] indentation used for the first line, and the [restLine] property defines the
 * [TextUnit] indentation used for the subsequent lines.
 */
class TextIndent(
    /**
     * Stores first line indentation as a [TextUnit].
     */
    val firstLine: TextUnit = 0.sp,
    /**
     * Stores rest lines indentation as a [TextUnit].
     */
    val restLine: TextUnit = 0.sp
) {

    /**
     * Two indents are equal only when both the first-line and rest-line values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false

        return true
    }

    /**
     * Hashes the same two fields as equals, so equal indents always hash alike.
     */
    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(" +
            "firstLine=$firstLine, " +
            "restLine=$restLine)"
    }

    /**
     * Default equals TextIndent() because both parameters also default to 0.sp.
     */
    companion object {
        /** Default indentation with 0 sp.*/
        val Default = TextIndent(0.sp, 0.sp)
    }
}
