/*
 * Maps each DocumentType to the string resource id of its title. The when has no else branch, so a
 * new enum constant fails to compile until it gets a title here.
 */
package com.bradefen.ui.documents

import com.bradefen.R
import com.bradefen.ui.documents.DocumentType.GENERAL
import com.bradefen.ui.documents.DocumentType.PERSONAL
import com.bradefen.ui.documents.DocumentType.STATISTICAL
import com.bradefen.ui.documents.DocumentType.STATISTICAL_EXCHANGED_SYSTEM

fun DocumentType.title(): Int =
    when (this) {
        GENERAL -> R.string.documents_section_general
        PERSONAL -> R.string.documents_section_personal
        STATISTICAL -> R.string.documents_statistical_section_title
        STATISTICAL_EXCHANGED_SYSTEM -> R.string.documents_statistical_exchanged_system_section_title
    }
