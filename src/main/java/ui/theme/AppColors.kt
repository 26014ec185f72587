package ui.theme

import androidx.compose.ui.graphics.Color

/** Text that ranks below the main text, such as a date above a message. */
val textSecondary = Color(0xFF616161)

/** The spinner of a loading screen. */
val LoadingIndicatorColor = Color(0xFF1565C0)

/** Lines between list entries. */
val DividerColor = Color(0xFFBDBDBD)
