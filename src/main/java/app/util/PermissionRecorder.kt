/*
 * Stores the current time in milliseconds through SpHelper under a key built from the permission,
 * overwriting that permission's earlier value.
 */
package app.util

import app.util2.SpHelper

/** Remembers when each runtime permission was last asked for. */
object PermissionRecorder {

    fun record(permission: String) {
        SpHelper.putLong("sp_key_permission_asked_$permission", System.currentTimeMillis())
    }
}
