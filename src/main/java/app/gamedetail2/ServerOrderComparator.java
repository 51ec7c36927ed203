/*
 * Orders notice rows by ascending weight; buildItems then reverses the list so the heaviest notice
 * shows first.
 */
package app.gamedetail2;

import java.util.Comparator;

import app.model.RowData;

import kotlin.comparisons.ComparisonsKt;

public final class ServerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((RowData)a).getWeight(), ((RowData)b).getWeight());
    }
}
