/*
 * Academic titles a user may hold, with NONE meaning no title.
 */
package app.user

enum class AcademicTitle {
    DR,
    PROF,
    PROF_DR,
    NONE
}
