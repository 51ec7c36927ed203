package app.log;

/** The plain logger that AppLogger.getInstance hands out: every level as AbstractLogger writes it. */
public class LoggerImpl extends AbstractLogger {
}
