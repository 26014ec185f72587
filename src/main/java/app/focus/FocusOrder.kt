package app.focus

import androidx.compose.ui.focus.h_2

@gc.a_2
class FocusOrder internal constructor(private val focusProperties: h_2)
