package app.gamedetail2;

import java.util.Comparator;

import app.model.RowData;

import te.a_2;

/**
 * Orders rows by ascending weight, the same as ServerOrderComparator.
 */
public final class ServerPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return a_2.a(((RowData)a).getWeight(), ((RowData)b).getWeight());
    }
}
