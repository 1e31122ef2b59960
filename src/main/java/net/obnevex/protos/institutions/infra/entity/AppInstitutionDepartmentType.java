/*
 * Names a kind of department as a plain named entity that departments point at through the
 * reference its toRef builds. Lombok's equals and hashCode also take in the superclass state.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@ForModule("Institutions")
@AppPersistentEntity(shortName = "DepartmentType")
@TypeScriptModel
@UniqueName
public class AppInstitutionDepartmentType extends AppNameEntity {

    /**
     * Returns the reference that the reference type's factory builds from this entity, the shape
     * held by a department's departmentType field.
     */
    @Override
    public AppInstitutionDepartmentTypeRef toRef() {
        return AppInstitutionDepartmentTypeRef.of(this);
    }
}
