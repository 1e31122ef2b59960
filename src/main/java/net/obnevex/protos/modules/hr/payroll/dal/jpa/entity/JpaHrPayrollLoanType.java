/*
 * Declares loan types as entities with no fields beyond those inherited from JpaAppHomeEntity. The
 * loan's type field is an embedded reference, not a JPA association to this entity.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Payroll")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity(name = "HrPayrollLoanType")
public class JpaHrPayrollLoanType extends JpaAppHomeEntity {
}
