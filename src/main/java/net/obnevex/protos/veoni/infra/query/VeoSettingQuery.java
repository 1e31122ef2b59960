/*
 * Builds a filter over setting records using six numeric selectors. Each selector is created with
 * this query and typed by it. Each where method hands out its selector unchanged, so conditions
 * set through it are held by this query. The no-argument constructor gives the superclass only the
 * reference class, while the data constructor also passes the data to it.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoSettingRef;

public class VeoSettingQuery extends AppEntityQuery<VeoSettingQuery, VeoSettingRef> {

    private DoubleQuerySelector<VeoSettingQuery> latePenaltyPercent = new DoubleQuerySelector(this);
    private DoubleQuerySelector<VeoSettingQuery> latePenaltyGraceDays = new DoubleQuerySelector(this);
    private DoubleQuerySelector<VeoSettingQuery> replacementPrice = new DoubleQuerySelector(this);
    private DoubleQuerySelector<VeoSettingQuery> serviceDeletionPenalty = new DoubleQuerySelector(this);
    private DoubleQuerySelector<VeoSettingQuery> serviceRestorationPenalty = new DoubleQuerySelector(this);
    private DoubleQuerySelector<VeoSettingQuery> serviceAutomaticSuspensionTime = new DoubleQuerySelector(this);

    public VeoSettingQuery() {
        super(VeoSettingRef.class);
    }

    public VeoSettingQuery(VeoSettingQueryData data) {
        super(VeoSettingRef.class, data);
    }

    /**
     * Like every where method below, this returns the field itself. Two calls therefore return the
     * same selector, and conditions added through either one accumulate on this query.
     */
    public DoubleQuerySelector<VeoSettingQuery> whereLatePenaltyPercent() {
        return latePenaltyPercent;
    }

    public DoubleQuerySelector<VeoSettingQuery> whereLatePenaltyGraceDays() {
        return latePenaltyGraceDays;
    }

    public DoubleQuerySelector<VeoSettingQuery> whereReplacementPrice() {
        return replacementPrice;
    }

    public DoubleQuerySelector<VeoSettingQuery> whereServiceDeletionPenalty() {
        return serviceDeletionPenalty;
    }

    public DoubleQuerySelector<VeoSettingQuery> whereServiceRestorationPenalty() {
        return serviceRestorationPenalty;
    }

    public DoubleQuerySelector<VeoSettingQuery> whereServiceAutomaticSuspensionTime() {
        return serviceAutomaticSuspensionTime;
    }
}
