package unnamed;

public final class DebugFlags {
    private static final boolean ASSERTIONS_ENABLED = DebugFlags.class.desiredAssertionStatus();

    private DebugFlags() {
    }

    /** Whether the JVM runs with assertions on (-ea), which turns on IndexedHeap's checks. */
    public static boolean assertionsEnabled() {
        return ASSERTIONS_ENABLED;
    }
}
