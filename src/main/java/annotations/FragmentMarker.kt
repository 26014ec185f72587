package annotations

/**
 * Marks a screen fragment class.
 */
@Target(AnnotationTarget.CLASS)
annotation class FragmentMarker
