@file:JvmName("JzvdVideos")

package com.gh.zqzs.common.util.media

import app.model.GameVideo
import cn.jzvd.Jzvd

/** JzvdExtensionsKt.setUpVideo in the form of a plain call on the player. */
fun setUpVideo(player: Jzvd, video: GameVideo?) = JzvdExtensionsKt.setUpVideo(player, video)
