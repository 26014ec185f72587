package app.network

import Oa.Moshi
import Qa.b_2
import Ue.MoshiConverterFactory
import com.bradefen.data.network.client.adapters.InstantAdapter
import com.bradefen.data.network.client.adapters.LocalDateAdapter

object MoshiConverters {

    /**
     * Shared by both factories, so they register the same adapters.
     */
    private val moshi = Moshi
            .Builder()
            .add(b_2())
            .add(LocalDateAdapter())
            .add(InstantAdapter())
            .build()

    fun create(): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    /**
     * The lenient variant accepts malformed JSON that create() would reject.
     */
    fun createLenient(): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi).asLenient()
}
