/*
 * A single callback that delivers the chosen filter list and its query parameters together.
 */
package com.gh.zqzs.common.widget;

import java.util.HashMap;
import java.util.List;

public interface OnFilterSelectListener {
    /**
     * Receives the filter list together with the query parameters as key-to-value pairs.
     */
    void onSelect(List<FilterItem> result, HashMap<String, Object> queryParams);
}
