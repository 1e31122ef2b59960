/*
 * Maps one employee to the HrEmployee MongoDB collection: reference values for the linked
 * identity, function, category, echelon, institution service and civil status, plus an embedded
 * identity copy and employment dates.
 */
package net.obnevex.protos.hr.employees.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentity;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Lombok builds accessors, equals, hashCode and toString; callSuper makes the last three include
 * inherited fields too.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("HrEmployee")
public class MongoHrEmployee extends MongoAppHomeEntity {
    private AppIdentityRef identity;
    /**
     * Spring Data nests this object inside the employee document instead of linking it, so its
     * values stay as set here.
     */
    private MongoAppIdentity identitySnapshot;
    private String photo;
    private String registrationNumber;
    private HrEmployeeFunctionRef function;
    private HrEmployeeCategoryRef category;
    private HrEmployeeEchelonRef echelon;
    private AppInstitutionSvcRef institutionService;
    private AppCivilStatusRef civilStatus;
    /**
     * As a primitive, it starts false and reads back false when absent, never null.
     */
    private boolean enabled;
    @InstantAsLocalDate
    private Instant startEmploymentDate;
    @InstantAsLocalDate
    private Instant endEmploymentDate;

}
