/*
 * Domain form of one recorded trace: the message, when it happened, the module and action that
 * raised it, the object it concerns by name and id, the acting user, a severity and a client ip.
 * All fields are plain data; the only behavior is toRef.
 */
package net.obnevex.protos.traces.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.traces.infra.AppTracesModuleId;
import net.obnevex.protos.traces.infra.ref.AppTraceRef;

/**
 * A stored trace: the fields of core's AppTraceData, kept under the tenant and id of the entity.
 */
@AppPersistentEntity(module = AppTracesModuleId.NAME)
@TypeScriptModel(AppTracesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppTrace extends AppMinimalEntity {
    private AppResourceMessage message;
    private Instant date;
    private String module;
    private String action;
    private String objectName;
    private String objectId;
    private AppUserRef user;
    private AppTraceSeverity severity;
    private String ip;

    /**
     * Overrides toRef so that it returns the typed AppTraceRef, which AppTraceRef.of builds from
     * this entity.
     */
    @Override
    public AppTraceRef toRef() {
        return AppTraceRef.of(this);
    }
}
