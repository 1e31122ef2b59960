/*
 * Persists a record of an access to a package: the package id, access type and phase, user and
 * application messages, the caller's client and HTTP details, a from and to instant, a count and a
 * bulk flag. Lombok generates accessors and equality that include the AppEntity fields, and toRef
 * gives the reference form.
 */
package net.obnevex.protos.nuts.enterprise.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.nuts.enterprise.infra.NutsEnterpriseModuleId;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageId;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsIdAccessRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = NutsEnterpriseModuleId.NAME)
@TypeScriptModel(NutsEnterpriseModuleId.NAME)
public class NutsIdAccess extends AppEntity {
    /**
     * Version tag stored with each record; every new instance starts at 1.2.
     */
    private String serVersion="1.2";
    private PackageId packageId;
    private String userMessage;
    private String appMessage;
    private PackageAccessType accessType;
    private PackageAccessPhase accessPhase;
    /**
     * Same ClientInfo type that Utils.fillClientInfo populates from a request agent and HTTP info.
     */
    private ClientInfo clientInfo;
    private HttpInfo http;
    private Instant from;
    private Instant to;
    private long count;
    private boolean bulk;

    @Override
    public NutsIdAccessRef toRef() {
        return NutsIdAccessRef.of(this);
    }
}
