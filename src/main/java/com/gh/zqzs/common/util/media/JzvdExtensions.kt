@file:JvmName("JzvdExtensionsKtx")

package com.gh.zqzs.common.util.media

import app.model.GameVideo
import cn.jzvd.Jzvd

/** JzvdExtensionsKt.setUpVideo as the extension Kotlin callers use. */
fun Jzvd.setUpVideo(video: GameVideo?) = JzvdExtensionsKt.setUpVideo(this, video)
