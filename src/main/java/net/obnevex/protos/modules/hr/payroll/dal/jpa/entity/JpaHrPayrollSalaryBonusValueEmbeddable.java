/*
 * Embeddable that stores a salary bonus in the table of the entity holding it: an embedded
 * reference to the bonus type and a BigDecimal amount.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The JPA form of HrPayrollSalaryBonusValue.
 */
@ForModule("Payroll")
@Data
@Embeddable
public class JpaHrPayrollSalaryBonusValueEmbeddable {
    /**
     * Every column of this reference gets a type_ prefix, so a field named id would map to
     * type_id; RequiredType names HrPayrollSalaryBonusTypeRef as its ref class.
     */
    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(HrPayrollSalaryBonusTypeRef.class)
    private JpaAppEntityRefEmbeddable type;
    private BigDecimal value;
}
