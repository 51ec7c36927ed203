/*
 * Kinds of load BaseListViewModel passes to its data source, one per load method.
 */
package app.base2;

/**
 *   数据加载类型
 */

public enum LoadType {
    INITIAL,
    LOAD_MORE,
    REFRESH,
    TAP_REFRESH
}
