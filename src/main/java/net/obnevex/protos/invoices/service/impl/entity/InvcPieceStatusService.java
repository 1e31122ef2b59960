/*
 * Provides add, update, remove and lookup operations for piece statuses, storing them through the
 * repository and removing them through the shared entity manager. Lookups by id, ref and name end
 * in the repository's id or query search, and ref variants convert found entities to refs.
 * findOrCreatePieceStatus runs the id lookup, then the name lookup, and creates a status through
 * addPieceStatus only when both miss.
 */
package net.obnevex.protos.invoices.service.impl.entity;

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
import net.obnevex.protos.invoices.dal.api.InvcPieceStatusRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Invoices")
@AppEntityService(entityType = InvcPieceStatus.class)
public class InvcPieceStatusService {
    
    @Autowired
    private InvcPieceStatusRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * Hands back the argument itself once the repository's traced add has run.
     */
    public InvcPieceStatus addPieceStatus(InvcPieceStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcPieceStatus updatePieceStatus(InvcPieceStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePieceStatus(String id, RemoveStrategy removeStrategy) {
        // The id is resolved to its entity first, and the entity manager's removal result with the
        // given strategy and this repository is returned.
        return entityManager.removeWithTrace(findPieceStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePieceStatuses(String[] ids) {
        // Results follow the order of the ids; a duplicated id ends up as one key holding the
        // result of its last removal.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // The whole batch is looked up before any removal, so a failing lookup for a blank or
        // unknown id stops it with nothing removed.
        for (String entityId : ids) {
            //only to check it exists!
            findPieceStatusById(entityId).get();
        }
        for (String entityId : ids) {
            result.put(entityId, removePieceStatus(entityId, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcPieceStatusRef> findPieceStatusRefByName(String name) {
        return findPieceStatusByName(name).map(InvcPieceStatus::toRef);
    }

    public NOptional<InvcPieceStatusRef> findPieceStatusRefById(String id) {
        return findPieceStatusById(id).map(InvcPieceStatus::toRef);
    }

    public NOptional<InvcPieceStatus> findPieceStatusById(String id) {
        // An empty optional with a missing-id message is returned for a blank id, skipping the
        // repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("PieceStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<InvcPieceStatus> findPieceStatusByRef(InvcPieceStatusRef ref) {
        // A blank ref returns the same missing-id result; otherwise the ref's id is passed to the
        // id lookup, which also rejects a blank id.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("PieceStatus"));
        }
        return findPieceStatusById(ref.getId());
    }

    public NOptional<InvcPieceStatus> findPieceStatusByName(String name) {
        // Wraps the name query's list as a single-result optional labelled by plain concatenation,
        // e.g. "Draft" gives "PieceStatusDraft".
        return NOptional.ofNamedSingleton(
                findPieceStatusesByQuery(new InvcPieceStatusQuery().whereName().is(name)),
                "PieceStatus" + name);
    }

    public List<InvcPieceStatusRef> findPieceStatusRefsByQuery(InvcPieceStatusQuery query) {
        return findPieceStatusesByQuery(query).stream().map(InvcPieceStatus::toRef).collect(Collectors.toList());
    }

    public List<InvcPieceStatus> findPieceStatusesByQuery(InvcPieceStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcPieceStatus> findPaginatedPieceStatusesByQuery(InvcPieceStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvcPieceStatus> findOrCreatePieceStatus(String idOrName, InvcPieceStatusType value) {
        // Tries the argument as an id, then as a name, creating only when both are empty. For
        // example, "Draft" matching neither yields a new status with name and short name "Draft"
        // and the given type, stored via addPieceStatus and marked new.
        return findPieceStatusById(idOrName).orElseGetOptionalFrom(()->findPieceStatusByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    InvcPieceStatus item = new InvcPieceStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(value);
                    addPieceStatus(item);
                    return NCreated.ofNew(item);
                });
    }
}
