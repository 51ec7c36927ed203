/*
 * Attaches a GameVideo to a Jzvd player through its data source and reads it back, which is how
 * VideoEventBus tags each event with the video that is playing.
 */
package com.gh.zqzs.common.util.media;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import app.model.GameVideo;

public final class JzvdExtensionsKt {
    public static final GameVideo getVideoData(Jzvd $this$videoData) {
        JZDataSource source = $this$videoData.jzDataSource;
        // Only the first source object is considered; a missing source, an empty array or an
        // object that is not a GameVideo yields null.
        Object obj = source == null || source.objects == null || source.objects.length == 0 ? null : source.objects[0];
        if (!(obj instanceof GameVideo)) {
            obj = null;
        }
        return (GameVideo) obj;
    }

    public static final void setUpVideo(Jzvd $this$setUpVideo, GameVideo video) {
        // Storing the video with the data source is what lets getVideoData, and so VideoEventBus,
        // recover it later.
        JZDataSource source = new JZDataSource(video != null ? video.getUrl() : null, video != null ? video.getTitle() : null);
        source.objects = new Object[]{video};
        // Sets the player up in normal, non-fullscreen mode with the Exo media engine.
        $this$setUpVideo.setUp(source, Jzvd.SCREEN_NORMAL, cn.jzvd.JZMediaExo.class);
    }
}
