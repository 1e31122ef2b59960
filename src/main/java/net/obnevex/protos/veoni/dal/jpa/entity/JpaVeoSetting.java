/*
 * Holds numeric settings for penalties, grace periods, replacement and guarantee, with money
 * amounts as BigDecimal and percentages and counts as primitives.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoSetting")
@Table(name = "VeoSetting")
public class JpaVeoSetting extends JpaAppEntity {

    /**
     * Primitive fields default to 0 on a new instance and cannot take a null column value, whereas
     * the BigDecimal amounts start null.
     */
    private double latePenaltyPercent;
    private int latePenaltyGraceDays;
    private BigDecimal replacementPrice;
    private BigDecimal serviceDeletionPenalty;
    private int serviceAutomaticSuspensionTime;
    private BigDecimal serviceRestorationPenalty;
    private int servicePendingRenewContractDays;
    private double guaranteePercentage;
}
