/*
 * Builds one shared Moshi instance with date and instant adapters and hands out Retrofit converter
 * factories over it, either strict or lenient.
 */
package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.bradefen.data.network.client.adapters.InstantAdapter
import com.bradefen.data.network.client.adapters.LocalDateAdapter

object MoshiConverters {

    private val moshi = Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .add(LocalDateAdapter())
            .add(InstantAdapter())
            .build()

    fun create(): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    /**
     * Lenient parsing accepts malformed JSON that the strict factory from create rejects.
     */
    fun createLenient(): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi).asLenient()
}
