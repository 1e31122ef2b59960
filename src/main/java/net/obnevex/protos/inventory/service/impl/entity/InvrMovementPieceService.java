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
import net.obnevex.protos.inventory.dal.api.InvrMovementPieceRepo;
import net.obnevex.protos.inventory.infra.entity.InvrMovementPiece;
import net.obnevex.protos.inventory.infra.query.InvrMovementPieceQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppEntityService(
        entityType = InvrMovementPiece.class
)
@Generated
@Service
@ForModule("Inventory")
public class InvrMovementPieceService {
    @Autowired
    private InvrMovementPieceRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrMovementPiece addMovementPiece(InvrMovementPiece value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrMovementPiece updateMovementPiece(InvrMovementPiece value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMovementPiece(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findMovementPieceById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeMovementPieces(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // ensure every id exists before removing any
        for (String id : ids) {
            findMovementPieceById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeMovementPiece(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrMovementPieceRef> findMovementPieceRefByName(String name) {
        return findMovementPieceByName(name).map(InvrMovementPiece::toRef);
    }
    public NOptional<InvrMovementPieceRef> findMovementPieceRefById(String id) {
        return findMovementPieceById(id).map(InvrMovementPiece::toRef);
    }

    public NOptional<InvrMovementPiece> findMovementPieceById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkMovementPiece"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrMovementPiece> findMovementPieceByRef(InvrMovementPieceRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkMovementPiece"));
        }
        return findMovementPieceById(ref.getId());
    }
    public NOptional<InvrMovementPiece> findMovementPieceByName(String name) {
        return NOptional.ofNamedSingleton(
                findMovementPiecesByQuery(new InvrMovementPieceQuery().whereName().is(name)),
                "stkMovementPiece " + name
        );
    }

    public List<InvrMovementPieceRef> findMovementPieceRefsByQuery(InvrMovementPieceQuery query) {
        return findMovementPiecesByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<InvrMovementPiece> findMovementPiecesByQuery(InvrMovementPieceQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrMovementPiece> findPaginatedMovementPiecesByQuery(InvrMovementPieceQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrMovementPiece> findOrCreateMovementPiece(String idOrName) {
        return findMovementPieceById(idOrName)
                .orElseGetOptionalFrom(() -> findMovementPieceByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrMovementPiece item = new InvrMovementPiece();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addMovementPiece(item);
                    return NCreated.ofNew(item);
                });
    }
}
