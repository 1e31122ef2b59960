package net.obnevex.protos.stock.equipments.borrow.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.borrow.dal.api.InvrEquipmentBorrowStatusRepo;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowStatus;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowStatusType;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowStatusQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EquipmentsBorrow")
@AppEntityService(entityType = InvrEquipmentBorrowStatus.class)
public class InvrEquipmentBorrowStatusService {

    @Autowired
    private InvrEquipmentBorrowStatusRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentBorrowStatus addBorrowStatus(InvrEquipmentBorrowStatus value) {
        
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentBorrowStatus updateBorrowStatus(InvrEquipmentBorrowStatus value) {
        
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBorrowStatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBorrowStatusById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeBorrowStatuses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //test existence
            findBorrowStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBorrowStatus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentBorrowStatusRef> findBorrowStatusRefByName(String name) {
        return findBorrowStatusByName(name).map(InvrEquipmentBorrowStatus::toRef);
    }

    public NOptional<InvrEquipmentBorrowStatusRef> findBorrowStatusRefById(String id) {
        return findBorrowStatusById(id).map(InvrEquipmentBorrowStatus::toRef);
    }

    public NOptional<InvrEquipmentBorrowStatus> findBorrowStatusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("equipmentBorrowStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentBorrowStatus> findBorrowStatusByRef(InvrEquipmentBorrowStatusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("equipmentBorrowStatus"));
        }
        return findBorrowStatusById(ref.getId());
    }

    public NOptional<InvrEquipmentBorrowStatus> findBorrowStatusByName(String name) {
        return NOptional.ofNamedSingleton(findBorrowStatusesByQuery(new InvrEquipmentBorrowStatusQuery().whereName().is(name)), "equipmentBorrowStatus " + name);
    }

    public List<InvrEquipmentBorrowStatusRef> findBorrowStatusRefsByQuery(InvrEquipmentBorrowStatusQuery query) {
        return findBorrowStatusesByQuery(query).stream().map(InvrEquipmentBorrowStatus::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentBorrowStatus> findBorrowStatusesByQuery(InvrEquipmentBorrowStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentBorrowStatus> findPaginatedBorrowStatusesByQuery(InvrEquipmentBorrowStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrEquipmentBorrowStatus> findOrCreateBorrowStatus(String idOrName, InvrEquipmentBorrowStatusType type) {
        return findBorrowStatusById(idOrName).orElseGetOptionalFrom(() -> findBorrowStatusByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    InvrEquipmentBorrowStatus item = new InvrEquipmentBorrowStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    addBorrowStatus(item);
                    return NCreated.ofNew(item);
                });
    }

}
