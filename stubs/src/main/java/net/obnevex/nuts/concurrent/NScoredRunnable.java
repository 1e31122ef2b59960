// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.concurrent;

import java.util.function.Supplier;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NException;
import net.obnevex.nuts.util.NScorable;

/**
 * A task offered with a score, the higher the better, or an invalid one that says why it can't
 * run. Running an invalid one throws its message.
 */
public final class NScoredRunnable implements Runnable, NScorable {
    private final int score;
    private final Runnable runnable;
    private final Supplier<NMsg> invalidMessage;

    private NScoredRunnable(int score, Runnable runnable, Supplier<NMsg> invalidMessage) {
        this.score = score;
        this.runnable = runnable;
        this.invalidMessage = invalidMessage;
    }

    public static NScoredRunnable of(int score, Runnable runnable) {
        return new NScoredRunnable(score, runnable, null);
    }

    public static NScoredRunnable ofInvalid(Supplier<NMsg> message) {
        return new NScoredRunnable(-1, null, message);
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public void run() {
        if (runnable == null) {
            throw new NException(invalidMessage.get());
        }
        runnable.run();
    }
}
