/*
 * Holds an instant and a counter, and exposes the instant as a legacy Date and as a LocalDateTime.
 */
package net.obnevex.protos.core.infra.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public class RefNumberContext {
    private Instant instant;
    private long counter;


    public RefNumberContext(Instant instant, long counter) {
        this.instant = instant;
        this.counter = counter;
    }

    public Date getDate(){
        return Date.from(getInstant());
    }

    public Instant getInstant() {
        return instant;
    }

    public long getCounter() {
        return counter;
    }

    public LocalDateTime getLocalDateTime(){
        // Uses the JVM default zone, so the same instant can give different local times on
        // different hosts.
        return LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
    }
}
