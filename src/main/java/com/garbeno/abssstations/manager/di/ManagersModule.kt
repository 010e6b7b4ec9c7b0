/*
 * Dagger module that supplies one LanguageManager, built with the "pt" language code, and one
 * AppStateManager, each scoped as @Singleton within its component.
 */
package com.garbeno.abssstations.manager.di

import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.manager.LanguageManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ManagersModule {

    @Provides
    @Singleton    
    fun providesLanguageManager(): LanguageManager {
           return LanguageManager.getInstance("pt")
    }

    @Provides
    @Singleton
    fun providesAppStateManager(): AppStateManager {
        return AppStateManager()
    }

}
