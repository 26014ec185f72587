/*
 * Holds one customer's identity, contact and address fields as read-only values; as a plain class
 * it has no value equality, copy or validation.
 */
package customer

import app.user.AcademicTitle
import app.user.Salutation

class CustomerData(
    val id: Int,
    val devNumber: String,
    val salutation: Salutation,
    val title: AcademicTitle,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val emailAddress: String,
    val street: String,
    val houseNumber: String,
    val zipCode: String,
    val town: String,
    val district: String,
    val country: String,
    val phoneNumber: String,
    val languageCode: String,
    val countryCode: String
) {
}
