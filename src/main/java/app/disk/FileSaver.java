/*
 * Contract for persisting data to a given File, reporting failure through IOException.
 */
package app.disk;

import java.io.File;
import java.io.IOException;

public interface FileSaver {
    void save(File file) throws IOException;
}
