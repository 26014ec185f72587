package annotations

/**
 * Marks a fragment whose destination keeps its bottom navigation item checked
 * (read at run time by selectNavigationItem).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WithBottomNavigation
