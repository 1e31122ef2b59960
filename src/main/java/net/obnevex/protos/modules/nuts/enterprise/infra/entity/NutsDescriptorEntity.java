/*
 * Persistent entity for a package descriptor, keeping its id, its dependency list, an info object
 * and the whole descriptor as an untyped map. The converting constructor derives each of these
 * from an NDescriptor, while the no-argument constructor leaves every field null. Lombok generates
 * the accessors, and equals and hashCode include the AppEntity fields.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.nuts.artifact.NDependency;
import net.obnevex.nuts.artifact.NDescriptor;
import net.obnevex.nuts.elem.NElements;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.NutsEnterpriseModuleId;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDependency;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageId;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

@AppPersistentEntity(module = NutsEnterpriseModuleId.NAME)
@TypeScriptModel(NutsEnterpriseModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class NutsDescriptorEntity extends AppEntity {
    private PackageId packageId;
    private List<PackageDependency> dependencies;
    private PackageDescriptorInfo info;
    private Map raw;

    public NutsDescriptorEntity() {
    }

    public NutsDescriptorEntity(NDescriptor d) {
        // The entity id is the descriptor's long id as text, so the same descriptor always maps to
        // the same id.
        setId(d.id().longId().toString());
        // The descriptor's name is used, falling back to the id's long name when the name is
        // empty.
        setName(NStringUtils.firstNonEmpty(d.name(), d.id().longName()));
        setPackageId(new PackageId(d.id()));
        // NElements.toSimple converts the descriptor, and the cast throws ClassCastException if
        // the result is not a Map.
        setRaw((Map) NElements.of().toSimple(d));
        // info is not set here and stays null.
        dependencies = new ArrayList<>();
        for (NDependency dependency : d.dependencies()) {
            dependencies.add(new PackageDependency(dependency));
        }
    }

    /**
     * Builds this entity's reference through NutsDescriptorEntityRef.of.
     */
    @Override
    public NutsDescriptorEntityRef toRef() {
        return net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef.of(this);
    }


}
