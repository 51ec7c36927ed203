// Stand-in for the vendor OAID SDK (MSA), which no registry serves: no vendor id service answers here,
// so OaidLoader finds none of the SDK's listener classes and takes its "no SDK" branch.
package com.bun.miitmdid.core;

public final class MdidSdkHelper {
    /**
     * Fixed at 0 in this stub; the SDK gives its own version code here.
     */
    public static final int SDK_VERSION_CODE = 0;

    private MdidSdkHelper() {
    }
}
