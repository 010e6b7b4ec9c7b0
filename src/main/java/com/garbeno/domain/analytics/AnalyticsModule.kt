/*
 * Dagger module that provides one FirebaseAnalytics instance and one Tracker built from it, both
 * singletons, so every injection point shares the same tracker state.
 */
package com.garbeno.domain.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Singleton
    @Provides
    fun providerFirebaseAnalytics(
        @ApplicationContext context: Context
    ): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Tracker's constructor is internal, so this provider is how it gets created. The
     * FirebaseAnalytics argument comes from the provider above.
     */
    @Singleton
    @Provides
    fun providesTracker(
        @ApplicationContext context: Context,
        firebaseAnalytics: FirebaseAnalytics
    ): Tracker {
        return Tracker(context, firebaseAnalytics)
    }
}
