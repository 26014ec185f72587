package app.errors

import retrofit2.HttpException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads the body of an error response as the given type; null when there is none or it does not parse.
 */
object ErrorResponseParser {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun <T> parse(exception: HttpException, type: Class<T>): T? =
        runCatching { exception.response()?.errorBody()?.string()?.let { moshi.adapter(type).fromJson(it) } }.getOrNull()
}
