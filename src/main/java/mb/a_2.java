/*
 * Both methods return a gb.c_2 that pairs a new g_2 (built from the given d_2 in a, with no
 * arguments in b) with the list given at construction, which is empty by default.
 */
package mb;

import java.util.Collections;
import java.util.List;

import yb.y_2;

public final class a_2 implements h_2 {
    private final List<gb.d_2> a;

    public a_2() {
        this(Collections.emptyList());
    }

    @Override
    public y_2.a_2<f_2> a(d_2 d_) {
        return new gb.c_2<>(new g_2(d_), a);
    }

    @Override
    public y_2.a_2<f_2> b() {
        return new gb.c_2<>(new g_2(), a);
    }

    public a_2(List<gb.d_2> a1) {
        a = a1;
    }
}
