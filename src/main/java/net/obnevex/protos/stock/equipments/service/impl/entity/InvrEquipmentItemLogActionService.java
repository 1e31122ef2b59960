package net.obnevex.protos.stock.equipments.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemLogActionRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentItemLogActionType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipmentItemLogAction.class)
public class InvrEquipmentItemLogActionService {
    @Autowired
    private InvrEquipmentItemLogActionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentItemLogAction addEquipmentItemLogAction(InvrEquipmentItemLogAction value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentItemLogAction updateEquipmentItemLogAction(InvrEquipmentItemLogAction value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentItemLogAction(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentItemLogActionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEquipmentItemLogActions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findEquipmentItemLogActionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentItemLogAction(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefByName(String name) {
        return findEquipmentItemLogActionByName(name).map(InvrEquipmentItemLogAction::toRef);
    }

    public NOptional<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefById(String id) {
        return findEquipmentItemLogActionById(id).map(InvrEquipmentItemLogAction::toRef);
    }

    public NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentItemLogAction"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionByRef(InvrEquipmentItemLogActionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentItemLogAction"));
        }
        return findEquipmentItemLogActionById(ref.getId());
    }

    public NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionByName(String name) {
        return NOptional.ofNamedSingleton(findEquipmentItemLogActionsByQuery(new InvrEquipmentItemLogActionQuery()
                .whereName().is(name)), "InvrEquipmentItemLogAction " + name);
    }

    public List<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefsByQuery(InvrEquipmentItemLogActionQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<InvrEquipmentItemLogAction> findEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentItemLogAction> findPaginatedEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<InvrEquipmentItemLogAction> findOrCreateEquipmentItemLogAction(String idOrName, InvrEquipmentItemLogActionType type) {
        return findEquipmentItemLogActionById(idOrName)
                .orElseGetOptionalFrom(() -> findEquipmentItemLogActionByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    InvrEquipmentItemLogAction item = new InvrEquipmentItemLogAction();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    addEquipmentItemLogAction(item);
                    return NCreated.ofNew(item);
                });
    }
}
