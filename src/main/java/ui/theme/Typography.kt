package ui.theme

import E0.K_2
import androidx.compose.runtime.Immutable

@Immutable
class Typography(
    private val titleT1: K_2,
    private val titleT2: K_2,
    private val titleT3: K_2,
    val titleT4: K_2,
    val titleT5: K_2,
    private val titleL: K_2,
    private val titleXl: K_2,
    val bodyP1: K_2,
    private val bodyP1LinkUnderlined: K_2,
    val bodyP1Medium: K_2,
    val bodyP1Secondary: K_2,
    private val subtitleS1: K_2,
    private val subtitleS1Medium: K_2,
    private val subtitleS2: K_2,
    private val subtitleS2Medium: K_2
)
