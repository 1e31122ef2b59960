/*
 * Domain entity for a package looked up by short name, holding one PackageDescriptorInfo and
 * turned into a reference through NutsShortIdEntityRef.of. NutsServerServiceImpl reads its info to
 * answer version queries, installer requests without a version, and versionless descriptor
 * lookups.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.NutsEnterpriseModuleId;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

/**
 * A package known by its short id (group:artifact), with the versions and advice given for it.
 */
@AppPersistentEntity(module = NutsEnterpriseModuleId.NAME)
@TypeScriptModel(NutsEnterpriseModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class NutsShortIdEntity extends AppEntity {
    /**
     * May be null; getNutsVersion then falls back to the running Nuts version.
     */
    private PackageDescriptorInfo info;

    @Override
    public NutsShortIdEntityRef toRef() {
        return NutsShortIdEntityRef.of(this);
    }
}
