/*
 * Rewrites supplier piece queries before they run: through AppQueryUtils, the period condition is
 * replaced by the period refs that the periods module returns for an ancestor query built from the
 * requested value.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class InvcSupplierPieceQueryInterceptor implements AppQueryInterceptor<InvcSupplierPieceQuery> {

    /**
     * Injected as a lazy proxy, so the periods module is resolved only on the first transformed
     * query.
     */
    @Autowired
    @Lazy
    private FncPeriodsModule periods;

    @Override
    public InvcSupplierPieceQuery transformQuery(InvcSupplierPieceQuery query) {
        return AppQueryUtils.transformTreeRefQuerySelector(
                query,query.wherePeriod(),
                c -> periods.findPeriodRefsByQuery(new FncPeriodQuery().whereAncestorFrom(c))
        );
    }
}
