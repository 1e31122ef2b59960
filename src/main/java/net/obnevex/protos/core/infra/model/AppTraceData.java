/*
 * Holds one trace record, with chainable Lombok setters and a no-argument constructor for
 * deserializers. The principal-based constructor works out tenant and ip, then hands every value
 * to the all-fields constructor, which stores them as given. ipOf reaches the ip through the
 * principal's call info without failing on nulls.
 */
package net.obnevex.protos.core.infra.model;

import java.time.Instant;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

/**
 * One trace entry: what happened (module, action, message), to which object, by which user,
 * when, from which ip and in which tenant.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppTraceData {
    private AppResourceMessage message;
    private String tenant;
    private Instant date;
    private String module;
    private String action;
    private String objectName;
    private String objectId;
    private AppUserRef user;
    private AppTraceSeverity severity;
    private String ip;

    /**
     * Tenant and ip are taken from the principal, when there is one.
     */
    public AppTraceData(AppPrincipal principal, AppResourceMessage message, Instant date, String module, String action,
                        String objectName, String objectId, AppTraceSeverity severity, AppUserRef user) {
        // A null principal gives a null tenant and ip. The delegate takes user before severity,
        // the reverse of this constructor's parameter order.
        this(message, principal == null ? null : principal.getTenant(), date, module, action, objectName, objectId,
                user, severity, ipOf(principal));
    }

    /**
     * No argument is checked, so any field may stay null.
     */
    public AppTraceData(AppResourceMessage message, String tenant, Instant date, String module, String action,
                        String objectName, String objectId, AppUserRef user, AppTraceSeverity severity, String ip) {
        this.message = message;
        this.tenant = tenant;
        this.date = date;
        this.module = module;
        this.action = action;
        this.objectName = objectName;
        this.objectId = objectId;
        this.user = user;
        this.severity = severity;
        this.ip = ip;
    }

    private static String ipOf(AppPrincipal principal) {
        // A principal without call info gives a null ip, as a null principal does.
        AppCallInfo info = principal == null ? null : principal.getConnexionInfo();
        return info == null ? null : info.getIp();
    }
}
