package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import kotlin.reflect.KClass

/**
 * A [FragmentFactory] that allows instantiating a [Fragment] from an alias.
 */
abstract class AliasFragmentFactory : FragmentFactory() {

    /**
     * Maps alias class names to concrete class names; registering the same alias again replaces
     * the earlier entry.
     */
    private val aliases: MutableMap<String, String> = mutableMapOf()

    private fun resolveFragmentClass(className: String): Class<out Fragment> {
        val classLoader = AliasFragmentFactory::class.java.classLoader
        // The class loader is null for bootstrap-loaded classes, so the system loader is the
        // fallback.
        val actualClassLoader = classLoader ?: ClassLoader.getSystemClassLoader()
        val resolvedClassName = resolveAlias(className)
        return loadFragmentClass(actualClassLoader, resolvedClassName)
    }

    /**
     * Returns the actual class name for the supplied alias, or the original alias if there is no
     * alias registered.
     */
    private fun resolveAlias(className: String): String {
        return aliases[className] ?: className
    }

    /**
     * Instantiates a fragment for an alias. If no alias exists for the supplied [className], the
     * class name is used as is.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val resolvedClassName = resolveAlias(className)
        // Only the name is swapped; the caller's loader is kept and unregistered names pass
        // through unchanged.
        return super.instantiate(classLoader, resolvedClassName)
    }

    /**
     * Register an alias for a fragment class.
     */
    fun <A : Fragment, C : A> addAlias(aliasClass: KClass<A>, concreteClass: KClass<C>) {
        putAlias(aliasClass.java, concreteClass.java)
    }

    /**
     * Register an alias for a fragment class.
     */
    fun <A : Fragment?, C : A> putAlias(aliasClass: Class<A>, concreteClass: Class<C>) {
        // The C : A bound ensures the concrete class is a subtype of its alias.
        aliases[aliasClass.name] = concreteClass.name
    }

    /**
     * Returns the fragment class of a fragment destination, with its alias resolved, or null for
     * other destinations.
     */
    fun getFragmentClass(navDestination: NavDestination): Class<out Fragment>? {
        // Only fragment destinations carry a class name.
        if (navDestination is FragmentNavigator.Destination) {
            return resolveFragmentClass(navDestination.className)
        }
        return null
    }

}
