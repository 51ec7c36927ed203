package com.gh.zqzs.common.view;

/**
 * ToolbarActivity for the routes of container single_task_toolbar_container (login): started
 * singleTask, like SingleTaskRouterActivity.
 */
public class SingleTaskToolbarActivity extends ToolbarActivity {
}
