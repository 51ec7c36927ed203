package base;

import app.base2.FooterAdapter;

/**
 * A paged list's adapter (FooterAdapter) under the name list screens declare.
 */
public abstract class BaseListAdapter<T> extends FooterAdapter<T> {
}
