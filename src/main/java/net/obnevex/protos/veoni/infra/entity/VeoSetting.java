/*
 * Holds configurable values as a persistent entity: late-penalty percentage and grace days,
 * replacement price, deletion and restoration penalties, suspension and renewal periods, and a
 * guarantee percentage. Lombok generates accessors, toString and equality, which includes
 * inherited AppEntity state.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoSettingRef;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "FleetViewManager")
public class VeoSetting extends AppEntity {
    /**
     * The two percentages are doubles, unlike the BigDecimal money fields, so they can carry
     * binary rounding error.
     */
    private double latePenaltyPercent;
    private int    latePenaltyGraceDays;
    private BigDecimal replacementPrice;
    private BigDecimal serviceDeletionPenalty;

    private int serviceAutomaticSuspensionTime;

    private BigDecimal serviceRestorationPenalty;
    private int servicePendingRenewContractDays;

    private double guaranteePercentage;

    public VeoSetting() {
    }

    @Override
    public VeoSettingRef toRef() {
        // Passes this entity itself to VeoSettingRef.of.
        return VeoSettingRef.of(this);
    }

}
