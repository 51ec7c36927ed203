/*
 * Orders files oldest first by last-modified time, for ApkUpdater's cleanup.
 */
package app.upgrade

import java.io.File

class ModifiedTimeComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return o1.lastModified().compareTo(o2.lastModified())
    }
}
