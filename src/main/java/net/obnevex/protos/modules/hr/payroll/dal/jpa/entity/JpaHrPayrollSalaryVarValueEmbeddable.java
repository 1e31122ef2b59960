/*
 * Embeddable that stores a salary variable in the owner's table: an embedded type reference, a
 * BigDecimal value and an inherited flag.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The JPA form of HrPayrollSalaryVarValue.
 */
@ForModule("Payroll")
@Data
@Embeddable
public class JpaHrPayrollSalaryVarValueEmbeddable {
    /**
     * The type_%s pattern prefixes each embedded reference column with type_, and RequiredType
     * names HrPayrollSalaryVarTypeRef as the ref class.
     */
    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(HrPayrollSalaryVarTypeRef.class)
    private JpaAppEntityRefEmbeddable type;
    private BigDecimal value;
    /**
     * A primitive, so it is false until set and a database null cannot be held.
     */
    private boolean inherited;
}
