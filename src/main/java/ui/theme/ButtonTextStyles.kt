/*
 * Builds two l_2 values with n_2.a: primaryStyles from four r_2.b calls and secondaryStyles from
 * three. Some of these calls pass a C_2.x value and others pass null.
 */
package ui.theme

import I0.C_2
import I0.l_2
import I0.n_2
import I0.r_2

val primaryStyles: l_2 = n_2.a(
    r_2.b(2131296258, C_2.x.c(), 0, 0, 12, null),
    r_2.b(2131296260, null, 0, 0, 14, null),
    r_2.b(2131296259, C_2.x.d(), 0, 0, 12, null),
    r_2.b(2131296257, C_2.x.a(), 0, 0, 12, null)
)

val secondaryStyles: l_2 = n_2.a(
    r_2.b(2131296262, null, 0, 0, 14, null),
    r_2.b(2131296265, C_2.x.d(), 0, 0, 12, null),
    r_2.b(2131296263, C_2.x.a(), 0, 0, 12, null)
)
