package com.gh.zqzs.common.view

import com.gh.zqzs.common.annotation.Route

/**
 * The web page of an address that is only for the signed-in user ("url"): the router sends a
 * signed-out user to login first.
 */
@Route(path = "intent_need_login_browser", container = "toolbar_container", needLogin = true)
class NeedLoginWebViewFragment : WebViewFragment()
