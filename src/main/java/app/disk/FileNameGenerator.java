/*
 * Contract for deriving a file name from a URL string.
 */
package app.disk;

public interface FileNameGenerator {
    String generateName(String url);
}
