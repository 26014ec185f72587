/*
 * Wraps an annotation as a b0_2 whose a() always returns c0_2.a.
 */
package app.annotation

import Kc.b0_2
import Kc.c0_2

class AnnotationSource(val annotation: Annotation) : b0_2 {
    override fun a(): c0_2 = c0_2.a
}
