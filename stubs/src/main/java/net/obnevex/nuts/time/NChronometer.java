// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.time;

import java.time.Duration;

/**
 * Measures the time since it was created; stop() freezes it and toString() gives the duration.
 */
public final class NChronometer {
    private final long start = System.nanoTime();
    private long end = -1;

    private NChronometer() {
    }

    public static NChronometer of() {
        return new NChronometer();
    }

    public NChronometer stop() {
        end = System.nanoTime();
        return this;
    }

    @Override
    public String toString() {
        long last = end < 0 ? System.nanoTime() : end;
        return NDuration.of(Duration.ofNanos(last - start)).toString();
    }
}
