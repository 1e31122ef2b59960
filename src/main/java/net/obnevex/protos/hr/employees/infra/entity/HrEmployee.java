/*
 * Models an employee as a persistent entity of the Employees module. It links a person's identity
 * to job data: function, category, echelon, institution service, civil status and employment
 * dates. Related records are held as Ref objects, and toRef turns this entity into an
 * HrEmployeeRef that other code can hold the same way.
 */
package net.obnevex.protos.hr.employees.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

/**
 * Lombok generates getters, setters and toString, and with callSuper = true, equals and hashCode
 * also compare the fields inherited from AppHomeEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Employees",shortName = "employee")
@TypeScriptModel("Employees")
@UniqueName
public class HrEmployee extends AppHomeEntity implements WithPhoto {

    private AppIdentityRef identity;
    /**
     * Holds a full AppIdentity object beside the identity reference, and nothing here keeps the
     * two in step.
     */
    private AppIdentity identitySnapshot;
    @PhotoRef
    private String photo;
    private String registrationNumber;
    @UniqueNameDiscriminant
    private HrEmployeeFunctionRef function;
    private HrEmployeeCategoryRef category;
    private HrEmployeeEchelonRef echelon;
    private AppInstitutionSvcRef institutionService;
    private AppCivilStatusRef civilStatus;
    /**
     * As a primitive this defaults to false, so a new employee starts disabled until it is set.
     */
    private boolean enabled;
    @InstantAsLocalDate
    private Instant startEmploymentDate;
    @InstantAsLocalDate
    private Instant endEmploymentDate;

    @Override
    public HrEmployeeRef toRef() {
        return new HrEmployeeRef(this);
    }
}
