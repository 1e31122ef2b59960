/*
 * Exposes the taxes module's operations as a Spring service by forwarding each call unchanged to
 * one of two injected services. Tax add, update, remove and lookup calls go to AccTaxService,
 * which works against the tax repository. Module configuration reads and writes go to
 * AccTaxesConfigModuleService. No state is kept here beyond the two injected references.
 */
package net.obnevex.protos.taxes.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxesConfigModel;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;
import net.obnevex.protos.taxes.service.api.AccTaxesModule;
import net.obnevex.protos.taxes.service.impl.entity.AccTaxService;
import net.obnevex.protos.taxes.service.impl.entity.AccTaxesConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Taxes", moduleType = AppModuleType.UNIT)
@PulledUp
public class AccTaxesModuleImpl implements AccTaxesModule {
    @Autowired
    private AccTaxService accTaxService;
    @Autowired
    private AccTaxesConfigModuleService configModuleService;

    public AccTax addTax(final AccTax value) {
        return accTaxService.addTax(value);
    }

    public void addTaxes(final List<AccTax> taxes) {
        accTaxService.addTaxes(taxes);
    }

    public AccTax updateTax(final AccTax value) {
        return accTaxService.updateTax(value);
    }

    /**
     * Looks the tax up by id first, then hands the found entity and the strategy to the entity
     * manager for removal.
     */
    public boolean removeTax(final String id, final RemoveStrategy removeStrategy) {
        return accTaxService.removeTax(id, removeStrategy);
    }

    /**
     * Every id is looked up before any is removed, and each is then removed with
     * RemoveStrategy.DEFAULT; the result map keeps the input order.
     */
    public Map<String, Boolean> removeTaxes(final String[] ids) {
        return accTaxService.removeTaxes(ids);
    }

    /**
     * Runs a name-equality query, wraps the result as a single named optional and maps it to its
     * ref.
     */
    public NOptional<AccTaxRef> findTaxRefByName(final String name) {
        return accTaxService.findTaxRefByName(name);
    }

    public NOptional<AccTaxRef> findTaxRefById(final String id) {
        return accTaxService.findTaxRefById(id);
    }

    public NOptional<AccTax> findTaxById(final String id) {
        return accTaxService.findTaxById(id);
    }

    /**
     * A blank ref gives an empty optional with a missing-id message; otherwise the lookup uses the
     * ref's id.
     */
    public NOptional<AccTax> findTaxByRef(final AccTaxRef ref) {
        return accTaxService.findTaxByRef(ref);
    }

    public NOptional<AccTax> findTaxByName(final String name) {
        return accTaxService.findTaxByName(name);
    }

    public List<AccTaxRef> findTaxRefsByQuery(final AccTaxQuery query) {
        return accTaxService.findTaxRefsByQuery(query);
    }

    public List<AccTax> findTaxesByQuery(final AccTaxQuery query) {
        return accTaxService.findTaxesByQuery(query);
    }

    public AppPaginated<AccTax> findPaginatedTaxesByQuery(final AccTaxQuery query) {
        return accTaxService.findPaginatedTaxesByQuery(query);
    }

    /**
     * Tries the argument as an id, then as a name. If neither finds a tax, a new one is added with
     * name and short name both set to the argument and returned marked as new, so "VAT" with no
     * match creates a tax named "VAT".
     */
    public NCreated<AccTax> findOrCreateTax(final String idOrName) {
        return accTaxService.findOrCreateTax(idOrName);
    }

    public AccTaxesConfigModel updateModuleConfig(final AccTaxesConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    public AccTaxesConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }
}
