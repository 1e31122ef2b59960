/*
 * Stamps audit data using the current principal from `AppPrincipal.of()` and an instant supplied
 * by the caller. `fillTrace` builds a new trace record with user, IP and severity. The two
 * `setTrace` methods instead update the trace info held by a `WithTrace` object, attaching a new
 * one when none exists.
 */
package net.obnevex.protos.core.service.impl;

import java.time.Instant;

import net.obnevex.protos.core.infra.decorator.WithTrace;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

public class AppTraceHelper {
    public static AppTraceData fillTrace(AppTraceSeverity severity, Instant now) {
        AppPrincipal pp = AppPrincipal.of();
        AppTraceData t = new AppTraceData();
        t.setDate(now);
        t.setUser(pp.getUser());
        t.setIp(pp.getConnexionInfo().getIp());
        t.setSeverity(severity == null ? AppTraceSeverity.FINEST : severity);
        return t;
    }


    /**
     * Overwrites any existing creation user and date, so calling this on an already traced object
     * resets its creation stamp.
     */
    public static void setTraceCreationInfo(WithTrace withTrace, Instant now) {
        AppPrincipal pp = AppPrincipal.of();
        AppTraceInfo t = withTrace.getTrace();
        // Attaches a trace object lazily so the setters below never act on null.
        if (t == null) {
            t = new AppTraceInfo();
            withTrace.setTrace(t);
        }
        t.setCreationUser(pp.getUser());
        t.setCreationDate(now);
    }

    /**
     * Stamps the modification fields, then fills in creation fields that are still null. An object
     * never passed through `setTraceCreationInfo` therefore still ends with both stamps. For
     * example, a fresh object gets identical creation and modification user and date.
     */
    public static void setTraceModificationInfo(WithTrace withTrace, Instant now) {
        AppPrincipal pp = AppPrincipal.of();
        AppTraceInfo t = withTrace.getTrace();
        if (t == null) {
            t = new AppTraceInfo();
            withTrace.setTrace(t);
        }
        t.setModificationUser(pp.getUser());
        t.setModificationDate(now);
        if (t.getCreationUser() == null) {
            t.setCreationUser(t.getModificationUser());
        }
        if (t.getCreationDate() == null) {
            t.setCreationDate(t.getModificationDate());
        }
    }
}
