/*
 * Every read and write goes straight to SpHelper under one key; the count reads 0 until it is
 * first set.
 */
package guide

import app.util2.SpHelper

/**
 * How many times the install-permission guide has been shown, kept across launches.
 */
object InstallGuideCounter {
    private const val KEY = "sp_key_install_guide_count"

    var count: Int
        get() = SpHelper.getInt(KEY, 0)
        set(value) = SpHelper.putInt(KEY, value)
}
