/*
 * Provides lookup, creation, update and removal of supplier price settings. A repository handles
 * queries and traced writes, and the entity manager handles removal. Id lookups turn blank ids
 * into an empty optional with a missing-id message. Name and short-name lookups run a list query
 * and wrap the result with ofNamedSingleton. findOrCreateSupplierPriceSetting chains these: it
 * tries the argument as an id, then as a short name, and inserts a new setting through the traced
 * add only when both come back empty. Bulk removal looks up every id before removing any.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoSupplierPriceSettingRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSupplierPriceSetting;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSupplierPriceSetting.class)
public class VeoSupplierPriceSettingService {

    /**
     * Repository for queries and traced writes; it is also passed along to the entity manager on
     * removal.
     */
    @Autowired
    private VeoSupplierPriceSettingRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    /**
     * Returns the same object it received, after the traced add.
     */
    public VeoSupplierPriceSetting addSupplierPriceSetting(VeoSupplierPriceSetting value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * Returns the instance it was given, after the traced update, rather than a status flag.
     */
    public VeoSupplierPriceSetting updateSupplierPriceSetting(VeoSupplierPriceSetting value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSupplierPriceSetting(String id, RemoveStrategy removeStrategy) {
        // The id is resolved first through the blank-checking lookup, and the found entity is what
        // the entity manager removes.
        return entityManager.removeWithTrace(findSupplierPriceSettingById(id).get(), removeStrategy, repo);
    }

    /**
     * Every id is looked up before the second loop removes anything. computeIfAbsent removes a
     * repeated id only once, so {"x","x"} yields one entry; an empty array yields an empty map.
     */
    public Map<String, Boolean> removeSupplierPriceSettings(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSupplierPriceSettingById(id).get();//test them all first before erasing anything!
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeSupplierPriceSetting(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    /**
     * Matches on the name field, whereas findOrCreateSupplierPriceSetting matches on the short
     * name.
     */
    public NOptional<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefByName(String name) {
        return findSupplierPriceSettingByName(name).map(VeoSupplierPriceSetting::toRef);
    }

    public NOptional<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefById(String id) {
        return findSupplierPriceSettingById(id).map(VeoSupplierPriceSetting::toRef);
    }

    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SupplierPriceSetting"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByQuery(VeoSupplierPriceSettingQuery query) {
        // Uses the repository's single-result query, unlike findSupplierPriceSettingsByQuery,
        // which returns every match.
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByRef(VeoSupplierPriceSettingRef ref) {
        // A blank ref returns the missing-id message; otherwise its id is resolved by
        // findSupplierPriceSettingById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SupplierPriceSetting"));
        }
        return findSupplierPriceSettingById(ref.getId());
    }

    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByName(String name) {
        // The label passed to ofNamedSingleton is "SupplierPriceSetting " plus the name, so a
        // lookup for "Base" is labelled "SupplierPriceSetting Base".
        return NOptional.ofNamedSingleton(findSupplierPriceSettingsByQuery(
                new VeoSupplierPriceSettingQuery().whereName().is(name)
        ), "SupplierPriceSetting " + name);
    }

    /**
     * Same as the name lookup but filtering on the short-name field, with the same label form.
     */
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByShortName(String name) {
        return NOptional.ofNamedSingleton(findSupplierPriceSettingsByQuery(
                new VeoSupplierPriceSettingQuery().whereShortName().is(name)
        ), "SupplierPriceSetting " + name);
    }

    public List<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefsByQuery(VeoSupplierPriceSettingQuery query) {
        // Maps every entity from the list query to its ref, in repository order.
        return findSupplierPriceSettingsByQuery(query).stream().map(VeoSupplierPriceSetting::toRef).collect(Collectors.toList());
    }

    public List<VeoSupplierPriceSetting> findSupplierPriceSettingsByQuery(VeoSupplierPriceSettingQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSupplierPriceSetting> findPaginatedSupplierPriceSettingsByQuery(VeoSupplierPriceSettingQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Order matters: an argument that is both an existing id and some setting's short name
     * resolves by id. A blank argument gets an empty result from the id step and falls through to
     * the short-name query.
     */
    public NCreated<VeoSupplierPriceSetting> findOrCreateSupplierPriceSetting(String idOrName) {
        return findSupplierPriceSettingById(
                idOrName
        ).orElseGetOptionalFrom(
                () -> findSupplierPriceSettingByShortName(idOrName)
        ).map(NCreated::ofExisting).orElseGet(
                () -> {
                    // A new setting takes the argument as both name and short name, so after
                    // creating "ACME" a later call with "ACME" can find it through the short-name
                    // step. No id is set here.
                    VeoSupplierPriceSetting item = new VeoSupplierPriceSetting();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSupplierPriceSetting(item);
                    return NCreated.ofNew(item);
                }
        );
    }
}
