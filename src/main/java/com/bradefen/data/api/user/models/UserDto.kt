/*
 * Holds a user's name, contact and address data, mostly as strings; every field has a default, so
 * UserDto() can be built with no arguments.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

/**
 * companyName and district are nullable but default to empty strings, while devNumber alone
 * defaults to null.
 */
@Keep
data class UserDto(
    val salutation: String = "",
    val title: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val companyName: String? = "",
    val emailAddress: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val zipCode: String = "",
    val town: String = "",
    val district: String? = "",
    val country: String = "",
    val phoneNumber: String = "",
    val languageCode: String = "",
    val countryCode: String = "",
    val devNumber: Long? = null,
)
