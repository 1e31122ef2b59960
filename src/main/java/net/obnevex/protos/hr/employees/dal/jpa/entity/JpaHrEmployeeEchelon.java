/*
 * Maps an employee echelon as the JPA entity HrEmployeeEchelon, extending JpaAppHomeEntity with
 * one embedded institution reference. Lombok generates the accessors, and equality includes the
 * inherited fields.
 */
package net.obnevex.protos.hr.employees.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "HrEmployeeEchelon")
@ForModule("Employees")

public class JpaHrEmployeeEchelon extends JpaAppHomeEntity {
    /**
     * The reference's columns are prefixed inst_, so an embeddable column x is stored as inst_x in
     * this entity's table.
     */
    @UniqueNameDiscriminant
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;

}
