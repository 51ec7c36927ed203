package com.gh.zqzs.common.view;

/**
 * RouterActivity for the routes of container single_task_router_container: the manifest starts
 * it singleTask, so opening the route again brings the one page back (onNewIntent) instead of
 * stacking another.
 */
public class SingleTaskRouterActivity extends RouterActivity {
}
