package net.obnevex.protos.stock.equipments.stocktaking.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingRepo;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("EquipmentsStocktaking")
@AppEntityService(entityType = InvrEquipmentStocktaking.class)
@Generated
public class InvrEquipmentStocktakingService {

    @Autowired
    private InvrEquipmentStocktakingRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentStocktaking addStocktaking(InvrEquipmentStocktaking value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentStocktaking updateStocktaking(InvrEquipmentStocktaking value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeStocktaking(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findStocktakingById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeStocktakings(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findStocktakingById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeStocktaking(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentStocktakingRef> findStocktakingRefByName(String name) {
        return findStocktakingByName(name).map(InvrEquipmentStocktaking::toRef);
    }

    public NOptional<InvrEquipmentStocktakingRef> findStocktakingRefById(String id) {
        return findStocktakingById(id).map(InvrEquipmentStocktaking::toRef);
    }

    public NOptional<InvrEquipmentStocktaking> findStocktakingById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStocktaking"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentStocktaking> findStocktakingByRef(InvrEquipmentStocktakingRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStocktaking"));
        }
        return findStocktakingById(ref.getId());
    }

    public NOptional<InvrEquipmentStocktaking> findStocktakingByName(String name) {
        return NOptional.ofNamedSingleton(findStocktakingsByQuery(new InvrEquipmentStocktakingQuery().whereName().is(name)), "InvrEquipmentStocktaking " + name);
    }

    public List<InvrEquipmentStocktakingRef> findStocktakingRefsByQuery(InvrEquipmentStocktakingQuery query) {
        return findStocktakingsByQuery(query).stream().map(InvrEquipmentStocktaking::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentStocktaking> findStocktakingsByQuery(InvrEquipmentStocktakingQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentStocktaking> findPaginatedStocktakingsByQuery(InvrEquipmentStocktakingQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
