/*
 * Bonus-type entity with no fields of its own: it persists only what the base entity maps, and its
 * Lombok equality includes the base class state.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "HrPayrollSalaryBonusType")
@ForModule("Payroll")
public class JpaHrPayrollSalaryBonusType extends JpaAppHomeEntity {

}
