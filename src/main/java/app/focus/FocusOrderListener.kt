package app.focus

@gc.a_2
internal interface FocusOrderListener : Y.h_2.b_2 {
    fun onFocusOrderChanged(focusOrder: FocusOrder)
}
