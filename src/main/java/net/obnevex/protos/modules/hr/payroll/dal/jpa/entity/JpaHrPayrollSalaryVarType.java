/*
 * Maps a payroll salary variable type to a JPA entity. It holds an institution reference stored
 * inline in the same row, two enum fields, a BigDecimal multiplier, a negative flag and an
 * ordering number. Group names are kept in a separate collection table.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.math.BigDecimal;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarAmountEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarEnum;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Lombok generates accessors, equals and hashCode; callSuper = true makes equality also compare
 * the fields inherited from JpaAppHomeEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Payroll")
@Entity(name = "HrPayrollSalaryVarType")
public class JpaHrPayrollSalaryVarType extends JpaAppHomeEntity {
    /**
     * Each column of the embedded reference gets the prefix inst_ so it cannot clash with this
     * entity's own columns.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    /**
     * The enum is stored by constant name, so renaming a constant breaks rows already written,
     * while reordering constants does not.
     */
    @Enumerated(EnumType.STRING)
    private HrPayrollSalaryVarAmountEnum forAmount;
    @Enumerated(EnumType.STRING)
    private HrPayrollSalaryVarEnum varType;
    private BigDecimal multiplier;
    private boolean negative;
    /**
     * order is a reserved SQL word, hence the explicit column name.
     */
    @Column(name = "order_number")
    private int order;
    /**
     * The set is read from its own table whenever the entity loads, and a repeated group name is
     * kept only once.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollSalaryVarTypeGroups")
    private Set<String> groups;
}
