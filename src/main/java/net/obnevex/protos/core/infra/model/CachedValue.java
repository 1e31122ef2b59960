/*
 * Caches the result of a Callable and recomputes it once it is older than a timeout in
 * milliseconds. get returns the stored value while it is fresh, and compute always calls through
 * and refreshes the time stamp.
 */
package net.obnevex.protos.core.infra.model;

import java.util.concurrent.Callable;

public class CachedValue<T> {

    /**
     * Zero means no successful call yet, which forces the first get to compute.
     */
    private long lastCall;
    private final long timeOutMS;
    private T value;
    private final Callable<T> caller;

    public CachedValue(long timeOutMS, Callable<T> caller) {
        this.timeOutMS = timeOutMS;
        this.caller = caller;
    }

    public T getLastValue() {
        return value;
    }

    public T compute() {
        return compute(System.currentTimeMillis());
    }

    /**
     * A failing call is rethrown wrapped in RuntimeException, leaving the old value and time stamp
     * in place; a null result is cached like any other.
     */
    private T compute(long now) {
        {
            T v=null;
            try {
                v = caller.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            this.value = v;
            lastCall = now;
        }
        return value;
    }

    public T get() {
        return get(timeOutMS);
    }

    /**
     * Example: timeout 1000 and lastCall 5000 return the cached value up to now 6000 and recompute
     * at 6001; a timeout of zero or less is rejected.
     */
    public T get(long timeOutMS) {
        if(timeOutMS<=0){
            throw new IllegalArgumentException("invalid timeout");
        }
        long now = System.currentTimeMillis();
        if (lastCall != 0) {
            // still fresh: reuse the cached value
            if (lastCall + timeOutMS >= now) {
                return getLastValue();
            }
        }
        return compute(now);
    }
}
