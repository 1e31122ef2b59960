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
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingLogRepo;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("EquipmentsStocktaking")
@AppEntityService(entityType = InvrEquipmentStocktakingLog.class)
@Generated
public class InvrEquipmentStocktakingLogService {

    @Autowired
    private InvrEquipmentStocktakingLogRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentStocktakingLog addStocktakingLog(InvrEquipmentStocktakingLog value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentStocktakingLog updateStocktakingLog(InvrEquipmentStocktakingLog value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeStocktakingLog(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findStocktakingLogById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeStocktakingLogs(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findStocktakingLogById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeStocktakingLog(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentStocktakingLogRef> findStocktakingLogRefByName(String name) {
        return findStocktakingLogByName(name).map(InvrEquipmentStocktakingLog::toRef);
    }

    public NOptional<InvrEquipmentStocktakingLogRef> findStocktakingLogRefById(String id) {
        return findStocktakingLogById(id).map(InvrEquipmentStocktakingLog::toRef);
    }

    public NOptional<InvrEquipmentStocktakingLog> findStocktakingLogById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStocktakingLog"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentStocktakingLog> findStocktakingLogByRef(InvrEquipmentStocktakingLogRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStocktakingLog"));
        }
        return findStocktakingLogById(ref.getId());
    }

    public NOptional<InvrEquipmentStocktakingLog> findStocktakingLogByName(String name) {
        return NOptional.ofNamedSingleton(findStocktakingLogsByQuery(new InvrEquipmentStocktakingLogQuery().whereName().is(name)), "InvrEquipmentStocktakingLog " + name);
    }

    public List<InvrEquipmentStocktakingLogRef> findStocktakingLogRefsByQuery(InvrEquipmentStocktakingLogQuery query) {
        return findStocktakingLogsByQuery(query).stream().map(InvrEquipmentStocktakingLog::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentStocktakingLog> findStocktakingLogsByQuery(InvrEquipmentStocktakingLogQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentStocktakingLog> findPaginatedStocktakingLogsByQuery(InvrEquipmentStocktakingLogQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
