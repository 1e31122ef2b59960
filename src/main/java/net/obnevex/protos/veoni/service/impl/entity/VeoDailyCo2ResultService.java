/*
 * Exposes create, update, remove and lookup operations for daily CO2 result entities, delegating
 * storage to the repository and traced removal to the entity manager. Removal resolves the entity
 * by id first, so a blank or unknown id is stopped at the lookup before the manager is called.
 * Lookups by name, reference and find-or-create all route back to the id and query finders.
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
import net.obnevex.protos.veoni.dal.api.integration.VeoDailyCo2ResultRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDailyCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDailyCo2ResultRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoDailyCo2Result.class)
@Service
public class VeoDailyCo2ResultService {

    @Autowired
    private VeoDailyCo2ResultRepo veoDailyCo2ResultRepo;
    @Autowired
    private AppEntityManager entityManager;

    // ── 1. Simple Crud ────────────────────────────────────────────────────────

    public Boolean addDailyCo2Result(VeoDailyCo2Result value) {
        // The result is always true; the repository call gives no status back here.
        veoDailyCo2ResultRepo.addWithTrace(value);
        return true;
    }

    public Boolean updateDailyCo2Result(VeoDailyCo2Result value) {
        veoDailyCo2ResultRepo.updateWithTrace(value);
        return true;
    }

    public Boolean removeDailyCo2Result(String id, RemoveStrategy removeStrategy) {
        // The entity is taken with get() from the lookup, so a blank or missing id stops the
        // removal before the manager runs.
        return this.entityManager.removeWithTrace(findDailyCo2ResultById(id).get(), removeStrategy, veoDailyCo2ResultRepo);
    }

    // Vérifie d'abord l'existence de tous les identifiants avant de supprimer
    public Map<String, Boolean> removeDailyCo2Results(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // This first pass only resolves each id, so an id that cannot be found interrupts the
            // batch before any entity is removed.
            findDailyCo2ResultById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent removes a repeated id once: ids a, a give one entry and one removal,
            // and entries follow input order.
            result.computeIfAbsent(id, k -> removeDailyCo2Result(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    // ── 2. Basic finders ──────────────────────────────────────────────────────
    public NOptional<VeoDailyCo2Result> findDailyCo2ResultById(String id) {
        if (NBlankable.isBlank(id)) {
            // Blank ids never reach the repository; the empty optional carries a missing-id
            // message instead.
            return NOptional.ofEmpty(AppErrMsg.missingId("DailyCo2Result"));
        }
        return veoDailyCo2ResultRepo.findById(id);
    }

    public NOptional<VeoDailyCo2ResultRef> findDailyCo2ResultRefById(String id) {
        return findDailyCo2ResultById(id).map(VeoDailyCo2Result::toRef);
    }

    public NOptional<VeoDailyCo2Result> findDailyCo2ResultByName(String name) {
        // Queries rows whose name equals the given value and wraps the resulting list as a single
        // named result.
        return NOptional.ofNamedSingleton(findDailyCo2ResultsByQuery(new VeoDailyCo2ResultQuery().whereName().is(name)), "DailyCo2Result " + name);
    }

    public List<VeoDailyCo2Result> findDailyCo2ResultsByQuery(VeoDailyCo2ResultQuery query) {
        return veoDailyCo2ResultRepo.findByQuery(query);
    }

    public AppPaginated<VeoDailyCo2Result> findPaginatedDailyCo2ResultsByQuery(VeoDailyCo2ResultQuery query) {
        return veoDailyCo2ResultRepo.findPaginatedByQuery(query);
    }

    public long countDailyCo2ResultsByQuery(VeoDailyCo2ResultQuery query) {
        return veoDailyCo2ResultRepo.countByQuery(query);
    }

    public boolean isEmptyDailyCo2ResultsByQuery(VeoDailyCo2ResultQuery query) {
        return veoDailyCo2ResultRepo.isEmptyByQuery(query);
    }

    public NOptional<VeoDailyCo2Result> findDailyCo2ResultByQuery(VeoDailyCo2ResultQuery query) {
        return veoDailyCo2ResultRepo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoDailyCo2Result> findDailyCo2ResultByRef(VeoDailyCo2ResultRef ref) {
        // The blank check runs before getId so a null reference yields the missing-id message.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("DailyCo2Result"));
        }
        return findDailyCo2ResultById(ref.getId());
    }

    public List<VeoDailyCo2ResultRef> findDailyCo2ResultRefsByQuery(VeoDailyCo2ResultQuery query) {
        return findDailyCo2ResultsByQuery(query).stream().map(VeoDailyCo2Result::toRef).collect(Collectors.toList());
    }

    public NCreated<VeoDailyCo2Result> findOrCreateDailyCo2Result(String idOrName) {
        // Tries the string as an id, then as a name; only if both find nothing is a new entity
        // created with that string as its name, stored via addDailyCo2Result and marked as new.
        return findDailyCo2ResultById(idOrName).orElseGetOptionalFrom(() -> findDailyCo2ResultByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            VeoDailyCo2Result item = new VeoDailyCo2Result();
            item.setName(idOrName);
            addDailyCo2Result(item);
            return NCreated.ofNew(item);
        });
    }

}
