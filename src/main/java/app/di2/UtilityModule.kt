/*
 * Provides one TechnicalDataCache per component, shared by every injection site.
 */
package app.di2

import app.velvenor.mapper.TechnicalDataCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UtilityModule {
    @Provides
    @Singleton
    fun provideHelper(): TechnicalDataCache = TechnicalDataCache()
}
