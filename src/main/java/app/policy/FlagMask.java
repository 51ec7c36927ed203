/*
 * Any-shared-bit test: flags 6 and flag 3 share bit 2, giving true; flag 0 gives false.
 */
package app.policy;

public class FlagMask {
    public static boolean isFlagSet(int flags, int flag) {
        boolean is_set;
        if((flag & flags) == 0) {
            is_set = false;
        }
        else {
            is_set = true;
        }
        return is_set;
    }
}
