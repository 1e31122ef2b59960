package net.obnevex.protos.inventory.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.inventory.dal.api.InvrMovementRepo;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.query.InvrMovementQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppEntityService(
        entityType = InvrMovement.class
)
@Generated
@Service
@ForModule("Inventory")
public class InvrMovementService {
    @Autowired
    private InvrMovementRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrMovement addMovement(InvrMovement value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrMovement updateMovement(InvrMovement value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMovement(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findMovementById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeMovements(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // ensure every id exists before removing any
        for (String id : ids) {
            findMovementById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMovement(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrMovementRef> findMovementRefByName(String name) {
        return findMovementByName(name).map(InvrMovement::toRef);
    }
    public NOptional<InvrMovementRef> findMovementRefById(String id) {
        return findMovementById(id).map(InvrMovement::toRef);
    }

    public NOptional<InvrMovement> findMovementById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkMovement"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrMovement> findMovementByRef(InvrMovementRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkMovement"));
        }
        return findMovementById(ref.getId());
    }
    public NOptional<InvrMovement> findMovementByName(String name) {
        return NOptional.ofNamedSingleton(
                findMovementsByQuery(new InvrMovementQuery().whereName().is(name)),
                "stkMovement " + name
        );
    }

    public List<InvrMovementRef> findMovementRefsByQuery(InvrMovementQuery query) {
        return findMovementsByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<InvrMovement> findMovementsByQuery(InvrMovementQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrMovement> findPaginatedMovementsByQuery(InvrMovementQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrMovement> findOrCreateMovement(String idOrName) {
        return findMovementById(idOrName)
                .orElseGetOptionalFrom(() -> findMovementByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrMovement item = new InvrMovement();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addMovement(item);
                    return NCreated.ofNew(item);
                });
    }
}
