/*
 * Shows a web page over the whole screen. onCreate copies the address from key_data into the url
 * argument that WebViewFragment expects. It does this before the base class runs, and only when
 * url is not already set.
 */
package com.gh.zqzs.common.view

import android.os.Bundle
import com.gh.zqzs.common.annotation.Route

/**
 * A web page over the whole screen, in landscape when key_landscape is set (FullScreenActivity
 * reads it): the address comes as key_data.
 */
@Route(path = "intent_full_screen_webview", container = "full_screen_container")
class FullScreenWebViewFragment : WebViewFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { if (!it.containsKey("url")) it.putString("url", it.getString("key_data")) }
        super.onCreate(savedInstanceState)
    }
}
