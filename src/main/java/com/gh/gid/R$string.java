/*
 * Resource id holder for the app_name string; it cannot be instantiated.
 */
package com.gh.gid;

public final class R$string {
    public static final int app_name = 2131755090;

    private R$string() {
    }
}
