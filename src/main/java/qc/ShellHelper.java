/*
 * A single shared instance that runs commands through sh -c, so pipes and quoting in the command
 * work. getProperty builds a getprop command on top of execute.
 */
package qc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs a shell command and hands back what it printed; reads a system property through getprop.
 * Null when the command can't be run.
 */
public final class ShellHelper {
    private static final ShellHelper INSTANCE = new ShellHelper();

    private ShellHelper() {
    }

    public static ShellHelper get() {
        return INSTANCE;
    }

    public String execute(String command) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with '\n' with no trailing newline. For example, output
                    // "a\nb\n" yields "a\nb", and no output yields "". Only standard output is
                    // read.
                    if (out.length() > 0) out.append('\n');
                    out.append(line);
                }
            }
            // Waits for the process to exit after the output is drained. The exit code is not
            // checked, so a failing command still returns what it printed.
            process.waitFor();
            return out.toString();
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    public String getProperty(String name) {
        String value = execute("getprop " + name);
        // An unset property yields "" rather than null; null only means the command couldn't run.
        return value == null ? null : value.trim();
    }
}
