/*
 * Checks that Clock.startNanos is set once, no later than now, and stays fixed across reads.
 */
package app.timing;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockTest {
    @Test
    public void startTimeIsCapturedOnceAtLoad() {
        long first = Clock.startNanos;
        assertTrue(System.nanoTime() >= first);
        assertTrue(Clock.startNanos == first);
    }
}
