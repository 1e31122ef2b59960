/*
 * Holds setting query state as Lombok-generated properties, with equality that also compares the
 * superclass fields. It holds plain values rather than selector data objects. The primitive fields
 * default to 0 and the BigDecimal fields default to null.
 */
package net.obnevex.protos.veoni.infra.query;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSettingQueryData extends AppEntityQueryData {

    private double latePenaltyPercent;
    private int latePenaltyGraceDays;
    private BigDecimal replacementPrice;
    private BigDecimal serviceDeletionPenalty;
    private BigDecimal serviceRestorationPenalty;
    private int serviceAutomaticSuspensionTime;
}
