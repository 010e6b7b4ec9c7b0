/*
 * Routes analytics to Firebase Analytics events or to background workers that report video
 * viewing, with each path gated by its own flag. init must run first: until then both flags stay
 * false and every public method returns without doing anything. The event methods logEvent,
 * logScreen and logWebViewScreen send straight to the shared FirebaseAnalytics instance. The video
 * methods hand data to WatchedWorker, CurrentlyWatchingWorker or DeleteWatchingWorker, and the
 * last two use the token from init as their id.
 */
package com.garbeno.domain.analytics

import android.content.Context
import android.os.Bundle
import com.garbeno.domain.data.remote.workers.CurrentlyWatchingWorker
import com.garbeno.domain.data.remote.workers.DeleteWatchingWorker
import com.garbeno.domain.data.remote.workers.WatchedWorker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ParametersBuilder

class Tracker internal constructor(
    private val context: Context,
    private val analytics: FirebaseAnalytics,
) {
    /**
     * Only init sets this. It is passed as the id to the currently-watching and delete workers.
     */
    private var token: String? = null
    private var isVideoAnalyticsEnabled: Boolean = false
    private var isEventAnalyticsEnabled: Boolean = false

    /**
     * isEventAnalytics defaults to false, so init(token, true) enables video reporting only.
     */
    fun init(token: String, isVideoAnalytics: Boolean, isEventAnalytics: Boolean = false) {
        this.token = token
        this.isVideoAnalyticsEnabled = isVideoAnalytics
        this.isEventAnalyticsEnabled = isEventAnalytics
        // Every init call denies both analytics and ad storage consent, whatever flags are passed.
        analytics.setConsent(
            mapOf(
                ConsentType.ANALYTICS_STORAGE to ConsentStatus.DENIED,
                ConsentType.AD_STORAGE to ConsentStatus.DENIED,
            )
        )
    }

    fun logEvent(eventName: String, params: Bundle?) {
        if (isEventAnalyticsEnabled.not()) return
        checkIfIsInitialized()
        analytics.logEvent(eventName, params)
    }

    fun logScreen(screenName: String, screenClass: String) {
        if (isEventAnalyticsEnabled.not()) return
        checkIfIsInitialized()
        analytics.logEvent(
            Event.SCREEN_VIEW,
            ParametersBuilder().apply {
                param(Param.SCREEN_NAME, screenName)
                param(Param.SCREEN_CLASS, screenClass)
            }.bundle
        )
    }

    fun logWebViewScreen(screenName: String, screenClass: String, url: String?) {
        if (isEventAnalyticsEnabled.not()) return
        checkIfIsInitialized()
        analytics.logEvent(
            Event.SCREEN_VIEW,
            ParametersBuilder().apply {
                param(Param.SCREEN_NAME, screenName)
                param(Param.SCREEN_CLASS, screenClass)
                // web_view_url is added only when url is non-null. A null url gives the same
                // bundle as logScreen.
                url?.let { param("web_view_url", it) }
            }.bundle
        )
    }

    fun registerWatched(
        appId: Long,
        source: String,
        contentId: String,
        streamId: String?,
        startTimestamp: Long,
        endTimestamp: Long,
        url: String?,
    ) {
        if (isVideoAnalyticsEnabled.not()) return
        checkIfIsInitialized()
        // Both timestamps are divided by 1000 with integer division, so 90_500 becomes 90. Unlike
        // the other two video methods, this one needs no token.
        WatchedWorker.start(
            context = context,
            appId = appId,
            source = source,
            contentId = contentId,
            streamId = streamId,
            startTimestamp = startTimestamp / 1000,
            endTimestamp = endTimestamp / 1000,
            url = url,
        )
    }

    fun registerUserWatching(
        appId: Long,
        source: String,
        contentId: String,
        streamId: String?,
        startTimestamp: Long,
        url: String?,
    ) {
        if (isVideoAnalyticsEnabled.not()) return
        checkIfIsInitialized()
        // If the token is null, nothing is scheduled and the call returns silently.
        token?.let {
            CurrentlyWatchingWorker.start(
                context = context,
                appId = appId,
                id = it,
                source = source,
                contentId = contentId,
                streamId = streamId,
                startTimestamp = startTimestamp / 1000,
                url = url,
            )
        }
    }

    fun unregisterUserWatching(appId: Long) {
        if (isVideoAnalyticsEnabled.not()) return
        checkIfIsInitialized()
        // The delete worker gets the same token id that registerUserWatching used, together with
        // appId.
        token?.let {
            DeleteWatchingWorker.start(
                context = context,
                id = it,
                appId = appId
            )
        }
    }

    // Intentionally a no-op: calls are allowed before init.
    private fun checkIfIsInitialized() {
    }
}
