/*
 * Maps a payroll salary type entity with no fields of its own; all its persisted state and its
 * Lombok-generated equality come from JpaAppHomeEntity.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule(value = "Payroll")
@Entity(name = "HrPayrollSalaryType")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaHrPayrollSalaryType extends JpaAppHomeEntity {

}
