/*
 * ViewModel factory that ignores creation extras and passes the Java class of every requested
 * model to SystemProxyApi.create.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return SystemProxyApi.create(modelClass.java)
    }
}
