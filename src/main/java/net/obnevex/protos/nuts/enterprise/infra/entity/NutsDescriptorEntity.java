/*
 * Persists a package descriptor as its id, its dependencies, an info object and the whole
 * descriptor in untyped map form. The converting constructor fills these from an NDescriptor, and
 * toRef gives the reference form. Lombok generates accessors and equality that include the
 * AppEntity fields.
 */
package net.obnevex.protos.nuts.enterprise.infra.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.nuts.NDependency;
import net.obnevex.nuts.NDescriptor;
import net.obnevex.nuts.elem.NElements;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.nuts.enterprise.infra.NutsEnterpriseModuleId;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageDependency;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageId;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = NutsEnterpriseModuleId.NAME)
@TypeScriptModel(NutsEnterpriseModuleId.NAME)
@UniqueName
public class NutsDescriptorEntity extends AppEntity {
    private PackageId packageId;
    private List<PackageDependency> dependencies;
    /**
     * Not set by the converting constructor, so it stays null until assigned elsewhere.
     */
    private PackageDescriptorInfo info;
    /**
     * Untyped map form of the whole descriptor, as returned by NElements destruct.
     */
    private Map raw;

    public NutsDescriptorEntity() {
    }

    /**
     * The entity id is the descriptor's long id as a string. The name is the descriptor name, or
     * the long id name via firstNonEmpty when that is empty. Each dependency is wrapped in a
     * PackageDependency and added to a fresh list.
     */
    public NutsDescriptorEntity(NDescriptor descriptor) {
        this.setId(descriptor.getId().getLongId().toString());
        this.setName(NStringUtils.firstNonEmpty(descriptor.getName(), descriptor.getId().getLongName()));
        this.setPackageId(new PackageId(descriptor.getId()));
        this.setRaw((Map) NElements.of().destruct(descriptor));
        this.dependencies = new ArrayList<>();
        for (NDependency dependency : descriptor.getDependencies()) {
            this.dependencies.add(new PackageDependency(dependency));
        }
    }

    @Override
    public NutsDescriptorEntityRef toRef() {
        return NutsDescriptorEntityRef.of(this);
    }
}
