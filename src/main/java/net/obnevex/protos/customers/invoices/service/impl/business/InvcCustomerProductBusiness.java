/*
 * Lists products that can be sold to customers, for the customer-invoice module.
 * findProductsForSellByQuery narrows the caller's query to sell-supported, non-implementation
 * products, runs it through Sudo.callPrivileged, and clears buy, inventory and trace data on each
 * result. The paginated variant runs the same search twice: once for the page and once to count
 * the records.
 */
package net.obnevex.protos.customers.invoices.service.impl.business;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("CustomerInvoices")
@AppBusiness
public class InvcCustomerProductBusiness {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private InvrProductsModule products;
    @Autowired
    private AppContext context;

    public List<InvrProduct> findProductsForSellByQuery(InvrProductQuery query) {
        // A null query becomes an empty one, so only the two conditions added below filter the
        // result.
        if (query == null) {
            query = new InvrProductQuery();
        }
        // The conditions are added to the caller's own query object, so the caller still sees them
        // after the call.
        query.whereSellSupported().is(true)
                .whereImplProduct().is(false);
        // The lambda needs an effectively final variable, and query may have been reassigned
        // above.
        InvrProductQuery q = query;
        return Sudo.callPrivileged(() ->
                products.findProductsByQuery(q)
                        .stream()
                        .map(x -> {
                            x.setBuy(null);
                            x.setInventory(null);
                            x.setTrace(null);
                            return x;
                        }).collect(Collectors.toList())
        );
    }

    public AppPaginated<InvrProduct> findPaginatedProductsForSellByQuery(InvrProductQuery query) {
        AppPaginated<InvrProduct> paginated = new AppPaginated<>();
        paginated.setItems(findProductsForSellByQuery(query));
        // Unlike the method above, this one reads from query directly, so it needs a non-null
        // query.
        paginated.setPageSize(query.getPageSize());
        paginated.setPageIndex(query.getPageIndex());
        // The total is found by rerunning the search with page size 0 and taking the list size.
        // The old page size is then restored, so the caller's query keeps its paging.
        int old = query.getPageSize();
        paginated.setTotalRecords(findProductsForSellByQuery(query.pageSize(0)).size());
        query.pageSize(old);
        return paginated;
    }

}
