/*
 * Publishes video player events to subscribers through one shared RxJava subject, each paired with
 * the GameVideo attached to the current player.
 */
package com.gh.zqzs.common.util.media;

import cn.jzvd.Jzvd;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.model.GameVideo;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * 监听的定义逻辑在 [GlobalVideoStatusListener]
 */
public final class VideoEventBus {

    public static final VideoEventBus INSTANCE = new VideoEventBus();

    /**
     * A PublishSubject delivers only to subscribers present when an event is emitted; earlier
     * events are not replayed.
     */
    private static final PublishSubject<Pair<VideoPlayerEvent, GameVideo>> eventSubject = PublishSubject.create();

    private VideoEventBus() {
    }

    public static final Observable<Pair<VideoPlayerEvent, GameVideo>> getEvents() {
        // hide exposes only the Observable side, so callers can subscribe but cannot push events.
        return eventSubject.hide();
    }

    public final void installListener() {
        // Assigns a static field, so a later call replaces the listener for every player.
        cn.jzvd.JZMediaExo.onGlobalVideoStatusChangeListener = new GlobalVideoStatusListener();
    }

    public final void emit(VideoPlayerEvent event) {
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (jzvd != null) {
            // The event is dropped when no player is current or that player has no GameVideo
            // attached.
            GameVideo video = JzvdExtensionsKt.getVideoData(jzvd);
            if (video != null) {
                eventSubject.onNext(TuplesKt.to(event, video));
            }
        }
    }
}
