/*
 * Registers each listed fragment class as an alias of itself, so instantiate and getFragmentClass
 * from AliasFragmentFactory resolve these class names to the same names they were given.
 */
package app.fragment

import com.bradefen.ui.account.AccountFragment
import com.bradefen.ui.login.LoginFragment
import com.bradefen.ui.login.passwordReset.NewPasswordFragment
import com.bradefen.ui.login.passwordReset.PasswordResetFragment
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessFragment
import com.bradefen.ui.navigation.drawer.DrawerMenuFragment
import com.bradefen.ui.settings.SettingsFragment
import com.bradefen.ui.briteNia.BriteNiaFragment

/**
 * FragmentFactory with the app's registered fragment aliases.
 */
class FragmentAliasRegistry : AliasFragmentFactory() {

    /**
     * Each addAlias stores aliasClass.name mapped to concreteClass.name in the inherited map; with
     * equal arguments resolveAlias returns its input, e.g. LoginFragment's name maps to itself,
     * and a repeated alias replaces the earlier entry.
     */
    init {
        addAlias(AccountFragment::class, AccountFragment::class)
        addAlias(NewPasswordFragment::class, NewPasswordFragment::class)
        addAlias(PasswordResetFragment::class, PasswordResetFragment::class)
        addAlias(PasswordResetSuccessFragment::class, PasswordResetSuccessFragment::class)
        addAlias(LoginFragment::class, LoginFragment::class)
        addAlias(DrawerMenuFragment::class, DrawerMenuFragment::class)
        addAlias(SettingsFragment::class, SettingsFragment::class)
        addAlias(BriteNiaFragment::class, BriteNiaFragment::class)
    }

}
