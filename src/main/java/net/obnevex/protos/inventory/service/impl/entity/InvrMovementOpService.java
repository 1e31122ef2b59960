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
import net.obnevex.protos.inventory.dal.api.InvrMovementOpRepo;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.query.InvrMovementOpQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppEntityService(
        entityType = InvrMovementOp.class
)
@Generated
@Service
@ForModule("Inventory")
public class InvrMovementOpService {
    @Autowired
    private InvrMovementOpRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrMovementOp addMovementOp(InvrMovementOp value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrMovementOp updateMovementOp(InvrMovementOp value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMovementOp(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findMovementOpById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeMovementOps(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // ensure every id exists before removing any
        for (String id : ids) {
            findMovementOpById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMovementOp(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrMovementOpRef> findMovementOpRefByName(String name) {
        return findMovementOpByName(name).map(InvrMovementOp::toRef);
    }
    public NOptional<InvrMovementOpRef> findMovementOpRefById(String id) {
        return findMovementOpById(id).map(InvrMovementOp::toRef);
    }

    public NOptional<InvrMovementOp> findMovementOpById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkMovementOp"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrMovementOp> findMovementOpByRef(InvrMovementOpRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkMovementOp"));
        }
        return findMovementOpById(ref.getId());
    }
    public NOptional<InvrMovementOp> findMovementOpByName(String name) {
        return NOptional.ofNamedSingleton(
                findMovementOpsByQuery(new InvrMovementOpQuery().whereName().is(name)),
                "stkMovementOp " + name
        );
    }

    public List<InvrMovementOpRef> findMovementOpRefsByQuery(InvrMovementOpQuery query) {
        return findMovementOpsByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<InvrMovementOp> findMovementOpsByQuery(InvrMovementOpQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrMovementOp> findPaginatedMovementOpsByQuery(InvrMovementOpQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrMovementOp> findOrCreateMovementOp(String idOrName, InvrMovementOpType type) {
        return findMovementOpById(idOrName)
                .orElseGetOptionalFrom(() -> findMovementOpByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrMovementOp item = new InvrMovementOp();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    addMovementOp(item);
                    return NCreated.ofNew(item);
                });
    }
}
