/*
 * Declares reading every LogCache row and inserting one LogCache row.
 */
package app.dao;

import com.gh.zqzs.data.LogCache;

import java.util.List;

public interface LogCacheDao {

    List<LogCache> getAll();

    void insert(LogCache logCache);
}
