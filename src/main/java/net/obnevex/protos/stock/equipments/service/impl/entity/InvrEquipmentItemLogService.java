package net.obnevex.protos.stock.equipments.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemLogRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipmentItemLog.class)
public class InvrEquipmentItemLogService {
    @Autowired
    private InvrEquipmentItemLogRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentItemLog addEquipmentItemLog(InvrEquipmentItemLog value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentItemLog updateEquipmentItemLog(InvrEquipmentItemLog value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentItemLog(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentItemLogById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEquipmentItemLogs(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findEquipmentItemLogById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentItemLog(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentItemLogRef> findEquipmentItemLogRefByName(String name) {
        return findEquipmentItemLogByName(name).map(InvrEquipmentItemLog::toRef);
    }

    public NOptional<InvrEquipmentItemLogRef> findEquipmentItemLogRefById(String id) {
        return findEquipmentItemLogById(id).map(InvrEquipmentItemLog::toRef);
    }

    public NOptional<InvrEquipmentItemLog> findEquipmentItemLogById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentItemLog"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentItemLog> findEquipmentItemLogByRef(InvrEquipmentItemLogRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentItemLog"));
        }
        return findEquipmentItemLogById(ref.getId());
    }

    public NOptional<InvrEquipmentItemLog> findEquipmentItemLogByName(String name) {
        return NOptional.ofNamedSingleton(findEquipmentItemLogsByQuery(new InvrEquipmentItemLogQuery()
                .whereName().is(name)), "InvrEquipmentItemLog " + name);
    }

    public List<InvrEquipmentItemLogRef> findEquipmentItemLogRefsByQuery(InvrEquipmentItemLogQuery query) {
        return findEquipmentItemLogsByQuery(query).stream().map(InvrEquipmentItemLog::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentItemLog> findEquipmentItemLogsByQuery(InvrEquipmentItemLogQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentItemLog> findPaginatedEquipmentItemLogsByQuery(InvrEquipmentItemLogQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
