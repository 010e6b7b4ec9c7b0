/*
 * Turns navigation clicks into screen changes. A navigation index is looked up in the configured
 * app views, and a more item is dispatched by its destination type. Each destination ends in one
 * of four ways: a fragment swapped into the activity's frame container, a video activity, an
 * external intent, or an internal link passed through handleInternalLinkAction to an
 * ActionHandlerListener. currentIndex and the navAdapter selection are kept in step, so clicks
 * that open something outside the frame put the highlight back on the shown item.
 */
package com.garbeno.abssstations.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garbeno.abssstations.Config
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.info.InfoFragment
import com.garbeno.abssstations.ui.message.MessageFragment
import com.garbeno.abssstations.ui.more.MoreFragment
import com.garbeno.abssstations.ui.stations.StationsFragment
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.ui.web.WebViewFragment
import com.garbeno.abssstations.utils.ActionsUtils
import com.garbeno.abssstations.utils.UrlUtils
import com.garbeno.domain.LogHelper
import com.garbeno.domain.model.AppView
import com.garbeno.domain.model.Destination
import com.garbeno.domain.model.MoreItem
import kotlin.jvm.JvmStatic

class ActionHandler(
        val activity: AppCompatActivity
) : NavigationListener {

    companion object {
        /**
         * Parses the radio and stream ids from the link's query, using 0 when one is missing, and
         * returns whether the link was handled. Audio, message and info links count as handled
         * even when the activity is not an ActionHandlerListener. A video link with no positive
         * stream id falls through to false.
         */
        @JvmStatic
        fun handleInternalLinkAction(uri : Uri,activity: Activity):Boolean{

            val radioId = UrlUtils.getRadioIdQueryParameter(uri) ?:0L
            val streamId = UrlUtils.getStreamIdQueryParameter(uri) ?:0L
            if (UrlUtils.isInternalPlayVideo(uri)){
                if (streamId > 0) {
                    try {
                        VideoActivity.start(activity, radioId, streamId)
                        return true
                    } catch (e: Exception) {
                        LogHelper.e("ActionHandler", "Error parsing streamId from clicked url", e)
                        return false
                    }
                }
            }else if(UrlUtils.isInternalPlayAudio(uri)){
                (activity as? ActionHandlerListener)?.onAudioClicked(radioId, streamId)
                return true
            }else if (UrlUtils.isInternalMessage(uri)){
                (activity as? ActionHandlerListener)?.onMessageClicked(radioId)
                return true
            }else if (UrlUtils.isInternalInfo(uri)){
                (activity as? ActionHandlerListener)?.onInfoClicked(radioId)
                return true
            }
            return false
        }
    }
    /**
     * Index of the app view whose fragment is shown. Only execAction(index) changes it, and only
     * when it shows a fragment.
     */
    var currentIndex: Int = 0
    var navAdapter: ARNavigationAdapter? = null
    var listener: ActionHandlerListener? = null

    private var appViews: List<AppView>? = null
        fun setAppViews(appViews: List<AppView>?) {
            // Null is stored as an empty list, so every later index lookup misses.
            this.appViews = appViews ?: ArrayList()
        }

    /**
     * Callers pass indices from indexForDestination, so the index is never negative; an index
     * with no view is not a video.
     */
    private fun isVideoActivity(index: Int): Boolean = appViews?.getOrNull(index)?.destType == Destination.VIDEO

    fun execAction(index: Int, isRedirect:Boolean = false) {

        // Reselecting the shown item does nothing, except for index 4, which always runs again.
        if (index == 4 || index != currentIndex) {
            appViews?.takeIf { index >= 0 && index < it.size }?.let {
                it[index].apply {
                    if (destType == Destination.VIDEO) {
                        // A video opens over the activity, so the highlight goes back to the shown
                        // item and currentIndex stays the same.
                        navAdapter?.setNavigationItemSelected(currentIndex, false)
                        openVideo(destUrl)
                        return
                    }

                    val fragment = fragmentFor(destType, destUrl, title, isRedirect)
                    fragment?.let {
                        currentIndex = index
                        navAdapter?.setNavigationItemSelected(index, false)
                        replaceFragment(it)
                    } ?: run {
                        // Nothing replaces the shown fragment, so the selection reverts to
                        // currentIndex before any link or intent is handled.
                        navAdapter?.setNavigationItemSelected(currentIndex, false)
                        if (destType == Destination.EXTERNAL_WEB)
                            try {
                                val url = destUrl
                                if (url != null && url.startsWith("audio:")) {
                                    // For example, "audio:42" gives stream 42 with no radio id. A
                                    // rest that is not a number throws, and the exception is
                                    // logged below.
                                    val streamId = url.replace("audio:", "").toLong()
                                    listener?.onAudioClicked(null, streamId)
                                    return
                                } else if (url != null && UrlUtils.isInternalUrl(url)) {
                                    val uri = Uri.parse(url)
                                    handleInternalLinkAction(uri, activity)
                                    return
                                }
                            } catch (e: Exception) {
                                LogHelper.e("ActionHandler", "Error handling action with EXTERNAL_WEB type", e)
                                return
                            }


                        // Reached for EXTERNAL_WEB urls that are neither audio nor internal, and
                        // for every other destination type. execIntent ignores types it has no
                        // intent for.
                        execIntent(destType, destUrl)
                    }
                }
            }
        }
    }

    /**
     * Handles more items in this order: VIEW_0 to VIEW_4 go through the navigation bar by index,
     * then fragment destinations, then VIDEO, then intents. The fragment path here leaves
     * currentIndex and the selection unchanged.
     */
    private fun execAction(destType: Destination, destUrl: String?, title: String?, isRedirect:Boolean) {
        val index = indexForDestination(destType)

        index?.let {
            if (isVideoActivity(it)) {
                openVideo(destUrl)
            } else {
                // This is the only call that passes true for triggerEvent.
                navAdapter?.setNavigationItemSelected(it, true)
            }
            return
        }


        val fragment = fragmentFor(destType, destUrl, title, isRedirect)
        fragment?.let {
            replaceFragment(it)
            return
        }



        if (destType == Destination.VIDEO) {
            openVideo(destUrl)
        } else {
           execIntent(destType, destUrl)
        }
    }


    /**
     * A null url opens nothing. Only FACEBOOK, EXTERNAL_WEB, TWITTER and YOUTUBE map to intents.
     */
    private fun execIntent(destType: Destination, url: String?) {
        url?.let {
            val intent = when (destType) {
                Destination.FACEBOOK -> ActionsUtils.newFacebookIntent(activity, url)
                Destination.EXTERNAL_WEB, Destination.TWITTER, Destination.YOUTUBE -> ActionsUtils.intentForUrl(url)
                else -> null
            }

            intent?.let { openIntent(it) }
        }
    }

    private fun indexForDestination(destination: Destination): Int? {
        return when(destination) {
            Destination.VIEW_0 -> 0
            Destination.VIEW_1 -> 1
            Destination.VIEW_2 -> 2
            Destination.VIEW_3 -> 3
            Destination.VIEW_4 -> 4
            else -> null
        }
    }

    /**
     * Returns null for types with no in-app screen, and for WEB without a url. Callers then fall
     * back to a video or an intent.
     */
    private fun fragmentFor(destination: Destination, destUrl: String?, title: String?, isRedirect: Boolean): Fragment? {
        return when(destination) {
            Destination.MESSAGE -> MessageFragment.newInstance()
            Destination.HOME -> Config.getHomeFragment()
            Destination.STATIONS -> StationsFragment.newInstance()
            Destination.INFO -> InfoFragment.newInstance()
            Destination.MORE -> MoreFragment.newInstance()
            Destination.WEB -> destUrl?.let { WebViewFragment.newInstance(it, title) }
            else -> null
        }
    }

    /**
     * The listener is told right after commit, and commit does not wait for the transaction to
     * run.
     */
    private fun replaceFragment(fragment: Fragment?) {
        fragment?.let {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            transaction.replace(R.id.frame_container, it)
            transaction.commit()
            listener?.onFragmentReplaced(it)
        }
    }

    /**
     * Internal urls go through handleInternalLinkAction and report onVideoOpened whatever it
     * returns. A null url starts the video screen with no arguments and reports nothing.
     */
    fun openVideo(url: String?) {
        if (url != null) {
            when {
                UrlUtils.isInternalUrl(url) -> { val uri = Uri.parse(url);handleInternalLinkAction(uri, activity); listener?.onVideoOpened(url)}
                else -> { VideoActivity.start(activity, url); listener?.onVideoOpened(url) }
            }
        } else VideoActivity.start(activity)
    }

    private fun openIntent(intent: Intent) {
        activity.startActivity(intent)
        listener?.onIntentStarted(intent)
    }

    /**
     * Shows the home fragment without touching currentIndex or the navigation selection.
     */
    fun showHomeFragment() {
        replaceFragment(Config.getHomeFragment())
    }

    /**************************************************************************************************
     * NavigationListener
     */

    override fun onNavigationItemClicked(index: Int) {
        execAction(index, false)
    }

    override fun onMoreItemClicked(moreItem: MoreItem) {
        execAction(moreItem.destType, moreItem.destUrl, moreItem.title, false)
    }
}
