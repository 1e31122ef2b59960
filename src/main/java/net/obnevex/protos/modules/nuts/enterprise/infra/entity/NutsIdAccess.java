/*
 * Persistent record of an access to a package, holding the package id, the access type and phase,
 * client and HTTP details, user and application messages, a from/to time window, a count and a
 * bulk flag. Lombok generates the accessors, and equals and hashCode include the AppEntity fields.
 * toRef turns the record into its reference type.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.NutsEnterpriseModuleId;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageId;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef;

@AppPersistentEntity(module = NutsEnterpriseModuleId.NAME)
@TypeScriptModel(NutsEnterpriseModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class NutsIdAccess extends AppEntity {
    /**
     * Every new instance starts with "1.2"; as a plain field it can be replaced through its
     * setter.
     */
    private String serVersion = "1.2";
    private PackageId packageId;
    private String userMessage;
    private String appMessage;
    private PackageAccessType accessType;
    private PackageAccessPhase accessPhase;
    private ClientInfo clientInfo;
    private HttpInfo http;
    private Instant from;
    private Instant to;
    /**
     * A primitive long, so it starts at 0 and can never be null, unlike the object fields.
     */
    private long count;
    private boolean bulk;

    /**
     * Builds this record's reference through NutsIdAccessRef.of.
     */
    @Override
    public NutsIdAccessRef toRef() {
        return net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef.of(this);
    }
}
