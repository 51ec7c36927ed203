package rxbus;

/**
 * RxBus event types observed by their class.
 */
public final class BusEvent {
    private BusEvent() {
    }

    /** The float entries' exposure is to be reported again (the welfare centre shows its float). */
    public static final class FloatEntryLcnAnalytics {
    }
}
