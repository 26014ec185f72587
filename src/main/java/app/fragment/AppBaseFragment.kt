package app.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.bradefen.BradeFen
import de.ka.jamit.arch.base.BaseActivity
import de.ka.jamit.arch.base.BaseViewModel
import kotlin.reflect.KClass

/**
 * Base activity that installs the app's fragment factory before the screen is created.
 */
abstract class AppBaseFragment<T : ViewDataBinding, E: BaseViewModel>(bindingLayoutId: Int, variableId: Int, clazz: KClass<E>
): BaseActivity<T, E>(bindingLayoutId, variableId, clazz) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = applicationContext as BradeFen
        // Set before super.onCreate, which restores saved fragments through this factory. The cast
        // throws unless the application is a BradeFen.
        supportFragmentManager.fragmentFactory = app.fragmentFactory
        super.onCreate(savedInstanceState)
    }

}
