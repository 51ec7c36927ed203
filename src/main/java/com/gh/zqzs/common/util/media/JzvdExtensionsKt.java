package com.gh.zqzs.common.util.media;

import cn.jzvd.Jzvd;

import app.model.GameVideo;

public final class JzvdExtensionsKt {
    /**
     * Returns null unless extraData holds a GameVideo.
     */
    public static final GameVideo getVideoData(Jzvd $this$videoData) {
        Object obj = $this$videoData.extraData;
        if (!(obj instanceof GameVideo)) {
            obj = null;
        }
        return (GameVideo) obj;
    }

    public static final void setUpVideo(Jzvd $this$setUpVideo, GameVideo video) {
        // Storing the video as extraData is what lets getVideoData, and so VideoEventBus, recover
        // it later.
        $this$setUpVideo.setUp(video != null ? video.getUrl() : null, video != null ? video.getTitle() : null, video);
    }
}
