/*
 * Defines a persistent employee echelon entity that extends the shared home entity, holds an
 * owning institution reference, and turns itself into a typed echelon reference for callers.
 */
package net.obnevex.protos.hr.employees.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;

/**
 * Lombok generates the accessors, and because callSuper is set, equals and hashCode also compare
 * the fields inherited from AppHomeEntity, not only institution.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Employees")
@TypeScriptModel("Employees")
@UniqueName
public class HrEmployeeEchelon  extends AppHomeEntity {
    /**
     * The unique-name discriminant, as in HrEmployeeCategory and HrEmployeeFunction.
     */
    @UniqueNameDiscriminant
    private AppInstitutionRef institution;

    /**
     * Returns the typed reference, so callers need no cast.
     */
    @Override
    public HrEmployeeEchelonRef toRef() {
        // Each call builds a new reference object.
        return new HrEmployeeEchelonRef(this);
    }
}
