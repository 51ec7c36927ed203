/*
 * Abstract activity layer that adds nothing to BaseActivity; RouterActivity extends it.
 */
package com.gh.zqzs.common.util.sensors;

import com.gh.zqzs.common.view.BaseActivity;

abstract public class BaseSensorsTrackActivity extends BaseActivity {

}
