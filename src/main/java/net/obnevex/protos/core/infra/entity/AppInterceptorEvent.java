/*
 * Carries one entity interceptor call: the phase, the new and previous values, a timestamp
 * supplied by the caller, and the principal. Lombok generates getters for principal, phase and
 * now. The two value getters are hand-written generics, and each is* method delegates to the
 * phase.
 */
package net.obnevex.protos.core.infra.entity;

import java.time.Instant;

import lombok.AccessLevel;
import lombok.Getter;

import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

@Getter
public class AppInterceptorEvent {
    /**
     * Resolved when the event is built, not when it is read.
     */
    private final AppPrincipal principal = AppPrincipal.of();
    private final AppEntityInterceptorPhase phase;
    /**
     * The Lombok getter is disabled so that the generic getUserValue below is the accessor.
     */
    @Getter(AccessLevel.NONE)
    private final Object userValue;
    @Getter(AccessLevel.NONE)
    private final Object previousValue;
    private final Instant now;

    public AppInterceptorEvent(AppEntityInterceptorPhase phase, Object userValue, Object previousValue, Instant now) {
        this.phase = phase;
        this.userValue = userValue;
        this.previousValue = previousValue;
        this.now = now;
    }

    /**
     * Typed as the interceptor's own entity class.
     */
    @SuppressWarnings("unchecked")
    public <T> T getUserValue() {
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) userValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPreviousValue() {
        return (T) previousValue;
    }

    public boolean isAdd() {
        return phase.isAdd();
    }

    public boolean isAfter() {
        return phase.isAfter();
    }

    public boolean isBefore() {
        return phase.isBefore();
    }

    public boolean isHardRemove() {
        return phase.isHardRemove();
    }

    public boolean isSoftRemove() {
        return phase.isSoftRemove();
    }

    public boolean isUpdate() {
        return phase.isUpdate();
    }
}
