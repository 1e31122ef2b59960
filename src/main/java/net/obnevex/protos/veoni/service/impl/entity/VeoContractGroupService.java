/*
 * Exposes create, update, remove and lookup operations for contract groups as a Spring service,
 * passing most calls straight to VeoContractGroupRepo. The id and ref lookups share one blank
 * check in findContractGroupById, and removal builds on that check as well. Removals go through
 * AppEntityManager together with the repository. Adds and updates call the repository's traced
 * writers directly.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoContractGroupRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoContractGroup.class)
public class VeoContractGroupService {

    @Autowired
    private VeoContractGroupRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoContractGroupService() {

    }

    /**
     * Returns the instance the caller passed in, not a value read back from the repository.
     */
    public VeoContractGroup addContractGroup(VeoContractGroup value) {
        repo.addWithTrace(value);
        return value;
    }

    public boolean removeContractGroup(String id, RemoveStrategy removeStrategy) {
        // Loads the stored group by id before handing it to the entity manager, with the strategy
        // unchanged, so removal acts on an entity rather than on a raw id.
        return entityManager.removeWithTrace(this.findContractGroupById(id).get(), removeStrategy, repo);
    }

    public boolean ContractGroupIsEmpty(VeoContractGroupQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public Map<String, Boolean> removeContractGroups(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // Resolves every id with get() before the second loop starts, so a lookup that fails
            // stops the call before any group is removed.
            findContractGroupById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent removes each distinct id once and keeps first-seen order: for ids
            // {a, b, a}, two removals run and the map holds a then b.
            result.computeIfAbsent(id, k -> removeContractGroup(k,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public List<VeoContractGroup> findContractGroupsByQuery(VeoContractGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoContractGroup> findPaginatedContractGroupsByQuery(VeoContractGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoContractGroup> findContractGroupByRef(VeoContractGroupRef ref) {
        // A blank ref returns an empty result carrying the missing-id message without touching the
        // repository; otherwise ref.getId() goes through the same blank check in
        // findContractGroupById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractGroup"));
        }
        return findContractGroupById(ref.getId());
    }

    public boolean updateContractGroup(VeoContractGroup value) {
        repo.updateWithTrace(value);
        // The result is true whenever updateWithTrace returns, so it tells the caller nothing
        // beyond the absence of an exception.
        return true;
    }

    public NOptional<AppEntityRef> findContractGroupRefById(String id) {
        return findContractGroupById(id).map(VeoContractGroup::toRef);
    }

    public NOptional<VeoContractGroup> findContractGroupById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractGroup"));
        }
        return repo.findById(id);
    }

    public List<VeoContractGroupRef> findContractGroupRefsByQuery(VeoContractGroupQuery query) {
        return findContractGroupsByQuery(query).stream().map(VeoContractGroup::toRef).collect(Collectors.toList());
    }

    public NOptional<VeoContractGroupRef> findContractGroupByName(String name) {
        // Matches refs whose name equals the given name exactly and hands that list to
        // ofNamedSingleton under the label "contractGroup <name>".
        return NOptional.ofNamedSingleton(findContractGroupRefsByQuery(new VeoContractGroupQuery().whereName().is(name)),
                "contractGroup " + name);
    }

}
