// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

/**
 * A call that at most a bounded number of callers run at once; the others wait for a free slot.
 */
public class NBulkheadCall<T> {
    private final Callable<T> call;
    private final Semaphore slots;

    public NBulkheadCall(Callable<T> call, int maxConcurrentCalls) {
        this.call = call;
        this.slots = new Semaphore(maxConcurrentCalls);
    }

    public T callBlocking() {
        slots.acquireUninterruptibly();
        try {
            return call.call();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        } finally {
            slots.release();
        }
    }
}
