/*
 * Tracks one video playback session: each player event goes to an optional ExtTracker, some are
 * also logged as Tracker events, and a watch record is sent when a session ends. play() stamps the
 * start time and registers the user as watching; pause, finish and error report the span from that
 * start to now, then clear the start time and stream so the next play begins a new session.
 * setStream must come before play for anything to be registered, because canRegisterLogEvent needs
 * a video stream with a non-empty URL.
 */
package com.garbeno.domain.analytics;

import android.text.TextUtils;

import com.garbeno.domain.model.StreamingLink;

public class BaseVideoTracker {

    public enum Source {
        app,
        chromecast
    }

    private final Long appId;
    private final Source source;
    private final Tracker tracker;
    /**
     * Null outside a session; set by the first play() and cleared by tryLogWatchedAndClean.
     */
    private Long startTimestamp;
    private StreamingLink stream;

    /**
     * Optional; every call to it is guarded by a null check.
     */
    private ExtTracker extTracker;

    public BaseVideoTracker (Long appId, Source source, Tracker tracker, ExtTracker extTracker) {
        this.appId = appId;
        this.source = source;
        this.tracker = tracker;
        this.extTracker = extTracker;
    }

    public String getSourceString(){
        return source.name();
    }

    public void ready(){
        if(extTracker != null)
            extTracker.ready();
    }

    public void loading(){
        if(extTracker != null)
            extTracker.loading();
        tracker.logEvent("video_loading", null);
    }

    public void buffering(){
        if(extTracker != null)
            extTracker.buffering();
    }

    public void stopBuffering(){
        if(extTracker != null)
            extTracker.stopBuffering();
    }

    public void play(){
        if(extTracker != null)
            extTracker.play();
        tracker.logEvent("video_play", null);

        // Repeated play() calls without a pause keep the first start time, so the reported span
        // covers the whole session.
        if(startTimestamp == null)
            startTimestamp = System.currentTimeMillis();
        if(canRegisterLogEvent()){
            String url = stream.getUrl();
            // The stream id, not a name, is sent as streamId.
            String streamId = String.valueOf(stream.getId());
            tracker.registerUserWatching(appId, source.name(), url, streamId, startTimestamp, url);
        }
    }

    public void pause(){
        pause(true);
    }
    /**
     * With finalize false the user stays registered as watching, but the watched span is still
     * reported and the session is cleared.
     */
    public void pause(boolean finalize){
        if(extTracker != null)
            extTracker.pause();
        tracker.logEvent("video_stop", null);

        if(finalize)
            tracker.unregisterUserWatching(appId);
        tryLogWatchedAndClean();
    }

    public void setBitrate(int bitrate){
        if(extTracker != null){
            extTracker.setBitrate(bitrate);
        }
    }

    /**
     * A null link clears the stream without notifying extTracker, which blocks registration until
     * a new stream is set.
     */
    public void setStream(StreamingLink streamingLink){
        if(extTracker != null && streamingLink != null){
            extTracker.setStreamingUrl(streamingLink.getUrl());
        }
        stream = streamingLink;
    }

    public void finish(){
        tracker.unregisterUserWatching(appId);
        tryLogWatchedAndClean();
        if(extTracker != null)
            extTracker.finish();
    }

    public void error(){
        tryLogWatchedAndClean();
    }

    private void tryLogWatchedAndClean(){
        if(canRegisterLogEvent()){
            String url = stream.getUrl();
            String streamId = String.valueOf(stream.getId());
            // Start and end are both sent in milliseconds; a play at 10000 and a pause at 70000
            // cover 60000 ms.
            tracker.registerWatched(appId, source.name(), url, streamId, startTimestamp, System.currentTimeMillis(), url);
        }
        // Cleared even when nothing was sent, so a later pause or error does not report the same
        // session twice.
        startTimestamp = null;
        stream = null;
    }

    private boolean canRegisterLogEvent(){
        return source != null && startTimestamp != null
                && stream != null && stream.isVideo() && !TextUtils.isEmpty(stream.getUrl());
    }

    public interface ExtTracker {
        void ready();
        void loading();
        void buffering();
        void stopBuffering();
        void play();
        void pause();
        void setBitrate(int bitrate);
        void setStreamingUrl(String url);
        void finish();
    }
}
