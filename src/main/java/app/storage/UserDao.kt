package app.storage

import customer.CustomerData
import io.reactivex.rxjava3.core.Maybe

/**
 * The signed-in user's profile (table User), one row.
 */
abstract class UserDao {
    abstract fun getUser(): Maybe<CustomerData>

    abstract fun insertUser(user: CustomerData)
}
