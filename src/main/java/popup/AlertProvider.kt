package popup

import com.bradefen.ui.popupcontent.CustomAlert

/**
 * A screen that shows alerts in its own [CustomAlert].
 */
interface AlertProvider {
    fun provideAlert(): CustomAlert
}
