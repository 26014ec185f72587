/*
 * Exposes a nullable binding and bindingOf, which throws when it is null.
 */
package de.ka.jamit.arch.base

import androidx.databinding.ViewDataBinding

interface BindingHolder<T : ViewDataBinding> {
    val binding: T?

    val bindingOf: T get() = binding!!
}
