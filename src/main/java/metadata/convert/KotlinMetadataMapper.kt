/*
 * Translates enum constants from one set of types into the same-named constants of another set.
 * Null or unlisted inputs fall back to CLASS or FINAL. The STAR projection has no counterpart and
 * throws.
 */
package metadata.convert

import Bd.x0_2
import Kc.E_2
import Kc.f_2
import ed.c_2
import ed.k_2
import ed.q_2
import ed.s_2

object KotlinMetadataMapper {

    /**
     * The parameter is nullable, and null falls to the else branch.
     */
    fun mapClassKind(kind: c_2.c_3?) =
        when (kind) {
            c_2.c_3.CLASS -> f_2.CLASS
            c_2.c_3.INTERFACE -> f_2.INTERFACE
            c_2.c_3.ENUM_CLASS -> f_2.ENUM_CLASS
            c_2.c_3.ENUM_ENTRY -> f_2.ENUM_ENTRY
            c_2.c_3.ANNOTATION_CLASS -> f_2.ANNOTATION_CLASS
            // OBJECT and COMPANION_OBJECT both become the one OBJECT target, so this mapping
            // cannot be reversed for them.
            c_2.c_3.OBJECT, c_2.c_3.COMPANION_OBJECT -> f_2.OBJECT
            else -> f_2.CLASS
        }

    fun mapModality(modality: k_2?) =
        when (modality) {
            k_2.FINAL -> E_2.FINAL
            k_2.OPEN -> E_2.OPEN
            k_2.ABSTRACT -> E_2.ABSTRACT
            k_2.SEALED -> E_2.SEALED
            else -> E_2.FINAL
        }

    fun mapProjectionKind(projection: q_2.b_2.c_2) =
        when (projection) {
            q_2.b_2.c_2.IN -> x0_2.IN_VARIANCE
            q_2.b_2.c_2.OUT -> x0_2.OUT_VARIANCE
            q_2.b_2.c_2.INV -> x0_2.INVARIANT
            // Callers must handle star projections before calling, because STAR has no variance
            // counterpart.
            q_2.b_2.c_2.STAR -> throw IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: $projection")
        }

    /**
     * Every input has a counterpart here, so unlike mapProjectionKind there is no exception path.
     */
    fun mapVariance(variance: s_2.c_2) =
        when (variance) {
            s_2.c_2.IN -> x0_2.IN_VARIANCE
            s_2.c_2.OUT -> x0_2.OUT_VARIANCE
            s_2.c_2.INV -> x0_2.INVARIANT
        }
}
