/*
 * Maps an employee echelon to the HrEmployeeEchelon MongoDB collection, adding only an owning
 * institution reference to the inherited fields.
 */
package net.obnevex.protos.hr.employees.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * callSuper brings inherited fields into equals, hashCode and toString, as the class adds only one
 * field.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("HrEmployeeEchelon")
public class MongoHrEmployeeEchelon extends MongoAppHomeEntity {
    @UniqueNameDiscriminant
    private AppInstitutionRef institution;
}
