/*
 * Ties GameJsBridge's calls to the fragment that hosts the page; it adds nothing of its own beyond
 * passing that fragment on.
 */
package com.gh.zqzs.common.js;

import androidx.fragment.app.Fragment;

/**
 * What the app's own web pages may call: the game calls (download, install, launch...) and the
 * payment calls, bound to the page's fragment.
 */
public class WebJsBridge extends GameJsBridge {

    public WebJsBridge(Fragment fragment) {
        super(fragment);
    }
}
