/*
 * Maps a payroll salary period that belongs to an institution and spans a start and an end date.
 * It has a period type and carries its own eagerly loaded list of variable values, stored in a
 * separate collection table.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollPeriodTypeEnum;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule(value = "Payroll")
@Entity(name = "HrPayrollSalaryPeriod")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaHrPayrollSalaryPeriod extends JpaAppHomeEntity {
    /**
     * Columns of the institution reference carry the inst_ prefix.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    @InstantAsLocalDate
    private Instant startDate;
    @InstantAsLocalDate
    private Instant endDate;
    /**
     * Stored as the enum constant's name, so renaming a constant leaves old rows unreadable, while
     * reordering constants does not change stored values.
     */
    @Enumerated(EnumType.STRING)
    private HrPayrollPeriodTypeEnum type;
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollSalaryPeriodVars")
    private List<JpaHrPayrollSalaryVarValueEmbeddable> varList;
}
