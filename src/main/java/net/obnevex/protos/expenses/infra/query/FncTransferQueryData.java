/*
 * Plain data holder for transfer query selectors; Lombok generates the accessors, and equality
 * also covers the inherited AppHomeEntityQueryData fields.
 */
package net.obnevex.protos.expenses.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * Holds one entry per FncTransferQuery selector, copied by that query's constructor.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FncTransferQueryData extends AppHomeEntityQueryData {
    /**
     * Every selector is created eagerly, one per instance, so none is null until a setter replaces
     * it.
     */
    private AppTreeRefQuerySelectorData institution = new AppTreeRefQuerySelectorData();
    private AppTreeRefQuerySelectorData period = new AppTreeRefQuerySelectorData();
    /**
     * Transfer type uses the plain ref selector, while institution and period use the tree-ref
     * kind.
     */
    private AppRefQuerySelectorData transferType = new AppRefQuerySelectorData();
    private EnumQuerySelectorData status = new EnumQuerySelectorData();
    private AppRefQuerySelectorData bankAccount = new AppRefQuerySelectorData();
    private InstantQuerySelectorData date = new InstantQuerySelectorData();
}
