package net.obnevex.protos.stock.equipments.stocktaking.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingStatusRepo;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingStatusType;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@AppEntityService(entityType = InvrEquipmentStocktakingStatus.class)
@ForModule("EquipmentsStocktaking")
public class InvrEquipmentStocktakingStatusService {
    @Autowired
    private InvrEquipmentStocktakingStatusRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentStocktakingStatus addStocktakingStatus(InvrEquipmentStocktakingStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentStocktakingStatus updateStocktakingStatus(InvrEquipmentStocktakingStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeStocktakingStatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findStocktakingStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeStocktakingStatuses(String[] ids) {
        Map<String, Boolean> r = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findStocktakingStatusById(id).get();
        }
        for (String id : ids) {
            r.put(id, removeStocktakingStatus(id, RemoveStrategy.DEFAULT));
        }
        return r;
    }

    public NOptional<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefByName(String name) {
        return findStocktakingStatusByName(name).map(InvrEquipmentStocktakingStatus::toRef);
    }

    public NOptional<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefById(String id) {
        return findStocktakingStatusById(id).map(InvrEquipmentStocktakingStatus::toRef);
    }

    public NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStocktakingStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusByRef(InvrEquipmentStocktakingStatusRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStocktakingStatus"));
        }
        return findStocktakingStatusById(ref.getId());
    }

    public NOptional<InvrEquipmentStocktakingStatus> findStocktakingStatusByName(String name) {
        return NOptional.ofNamedSingleton(findStocktakingStatusesByQuery(new InvrEquipmentStocktakingStatusQuery().whereName().is(name)),
                "InvrEquipmentStocktakingStatus " + name);
    }
    public List<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefsByQuery(InvrEquipmentStocktakingStatusQuery query) {
        return findStocktakingStatusesByQuery(query).stream().map(InvrEquipmentStocktakingStatus::toRef).collect(Collectors.toList());
    }
    public List<InvrEquipmentStocktakingStatus> findStocktakingStatusesByQuery(InvrEquipmentStocktakingStatusQuery query) {
        return repo.findByQuery(query);
    }
    public AppPaginated<InvrEquipmentStocktakingStatus> findPaginatedStocktakingStatusesByQuery(InvrEquipmentStocktakingStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<InvrEquipmentStocktakingStatus> findOrCreateStocktakingStatus(String idOrName, InvrEquipmentStocktakingStatusType type) {
        return findStocktakingStatusById(idOrName).orElseGetOptionalFrom(() -> findStocktakingStatusByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            InvrEquipmentStocktakingStatus p = new InvrEquipmentStocktakingStatus();
            p.setName(idOrName);
            p.setShortName(idOrName);
            p.setType(type);
            addStocktakingStatus(p);
            return NCreated.ofNew(p);
        });
    }
}
