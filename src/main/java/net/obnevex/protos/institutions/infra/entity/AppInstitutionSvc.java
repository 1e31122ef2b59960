/*
 * Records a service entry that links an institution to a department, holding both as references,
 * and turns itself into a reference through toRef. The institution is marked as the unique-name
 * discriminant and the department as a unique-name parameter.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@ForModule("Institutions")
@AppPersistentEntity
@TypeScriptModel
@UniqueName
public class AppInstitutionSvc extends AppHomeEntity {
    /**
     * Unlike the department, this field is marked as the discriminant rather than a parameter of
     * the unique name.
     */
    @UniqueNameDiscriminant
    @Summary
    private AppInstitutionRef institution;

    /**
     * Holds the reference form produced by AppInstitutionDepartment.toRef.
     */
    @Summary
    @UniqueNameParam
    private AppInstitutionDepartmentRef department;

    /**
     * Builds the service entry's reference from this entity through the reference type's factory.
     */
    @Override
    public AppInstitutionSvcRef toRef() {
        return AppInstitutionSvcRef.of(this);
    }
}
