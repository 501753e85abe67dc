package app.timing;

/**
 * Holds an initial index and the nanosecond time captured when the class is loaded.
 */
public abstract class Clock {

    public static final int INITIAL_INDEX = 0;

    /**
     * Captured once when the class loads; only differences from later System.nanoTime() readings
     * carry meaning.
     */
    public static final long startNanos = System.nanoTime();
}
