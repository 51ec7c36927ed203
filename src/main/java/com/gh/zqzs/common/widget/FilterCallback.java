package com.gh.zqzs.common.widget;

import java.util.HashMap;
import java.util.List;

public interface FilterCallback {
    /**
     * Receives the filter list together with the query parameters as key-to-value pairs.
     */
    void onFilterChanged(List<FilterEntity> result, HashMap<String, Object> queryParams);
}
