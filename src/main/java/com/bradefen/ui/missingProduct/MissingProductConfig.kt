/*
 * Lists each product the missing-product screen can describe, each as three string resource IDs.
 * The name becomes the activity title, and the title and description go to
 * MissingProductViewModel. Being Serializable lets a value travel in a navigation Bundle.
 */
package com.bradefen.ui.missingProduct

import com.bradefen.R
import java.io.Serializable

enum class MissingProductConfig(
    private val productName: Int,
    private val productTitle: Int,
    private val productDescription: Int
) : Serializable {
    MISSING_PRODUCT_SG_READY(R.string.briteNia, R.string.missing_connection_sg_ready_title, R.string.missing_connection_sg_ready_body),
    MISSING_PRODUCT_BACK_UP(R.string.backUp, R.string.missing_connection_back_up_title, R.string.missing_connection_back_up_body),
    /**
     * This entry and MISSING_PRODUCT_OPEN_API use the same title string, so both screens show the
     * same heading.
     */
    MISSING_PRODUCT_PEAK_SHAVING(R.string.dorveRel, R.string.basic_explanation, R.string.smartMeterInError),
    MISSING_PRODUCT_PRIVORIO(R.string.Privorio, R.string.missing_connection_privorio_title, R.string.missing_connection_privorio_body),
    MISSING_PRODUCT_OPEN_API(R.string.openApi, R.string.basic_explanation, R.string.message_open_api_on_demo),
    MISSING_PRODUCT_VELVENOR_CARE(R.string.MENU_CATEGORY_VELVENOR_CARE, R.string.velvenorCareUnavailableTitle, R.string.velvenorCareUnavailableDescription);

    fun getProductName(): Int = productName
    fun getProductTitle(): Int = productTitle
    fun getProductDescription(): Int = productDescription
}
