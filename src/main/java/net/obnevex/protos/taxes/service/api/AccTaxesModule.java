/*
 * Declares the tax service contract: adding, updating and removing tax entities, finding them by
 * id, name or reference, querying them as lists or pages, and reading or replacing the module
 * configuration.
 */
package net.obnevex.protos.taxes.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxesConfigModel;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

public interface AccTaxesModule {
    AccTax addTax(AccTax entity);
    AccTax updateTax(AccTax entity);

    boolean removeTax(String id, RemoveStrategy strategy);
    /**
     * Batch removal takes no strategy and reports one Boolean per String key.
     */
    Map<String, Boolean> removeTaxes(String[] ids);

    NOptional<AccTaxRef> findTaxRefByName(String name);
    NOptional<AccTaxRef> findTaxRefById(String id);

    NOptional<AccTax> findTaxById(String id);
    NOptional<AccTax> findTaxByRef(AccTaxRef ref);
    NOptional<AccTax> findTaxByName(String name);

    /**
     * The same AccTaxQuery can return lightweight refs, full entities or a paginated result.
     */
    List<AccTaxRef> findTaxRefsByQuery(AccTaxQuery query);
    List<AccTax> findTaxesByQuery(AccTaxQuery query);
    net.obnevex.protos.core.infra.util.AppPaginated<AccTax> findPaginatedTaxesByQuery(net.obnevex.protos.taxes.infra.query.AccTaxQuery query);

    AccTaxesConfigModel updateModuleConfig(AccTaxesConfigModel config);
    AccTaxesConfigModel findModuleConfig();
}
