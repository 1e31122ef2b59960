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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentStatusRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentStatus;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentStatusType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for entity "InvrEquipmentStatus".
 */
@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipmentStatus.class)
public class InvrEquipmentStatusService {
    @Autowired 
    private InvrEquipmentStatusRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentStatus addEquipmentStatus(InvrEquipmentStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentStatus updateEquipmentStatus(InvrEquipmentStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentStatus(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentStatusById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeEquipmentStatuses(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap<>();
        // first check all ids are valid
        for (String id : ids) {
            findEquipmentStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentStatus(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentStatusRef> findEquipmentStatusRefByName(String name) {
        return findEquipmentStatusByName(name).map(InvrEquipmentStatus::toRef);
    }

    public NOptional<InvrEquipmentStatusRef> findEquipmentStatusRefById(String id) {
        return findEquipmentStatusById(id).map(InvrEquipmentStatus::toRef);
    }

    

    public NOptional<InvrEquipmentStatus> findEquipmentStatusById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentStatus> findEquipmentStatusByRef(InvrEquipmentStatusRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentStatus"));
        }
        return findEquipmentStatusById(ref.getId());
    }

    public NOptional<InvrEquipmentStatus> findEquipmentStatusByName(String name) {
        return NOptional.ofNamedSingleton(
                findEquipmentStatusesByQuery(new InvrEquipmentStatusQuery().whereName().is(name)),
                "InvrEquipmentStatus "+name
        );
    }

    public List<InvrEquipmentStatusRef> findEquipmentStatusRefsByQuery(InvrEquipmentStatusQuery query) {
        return repo.findRefsByQuery(query);
    }


    public List<InvrEquipmentStatus> findEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentStatus> findPaginatedEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<InvrEquipmentStatus> findOrCreateEquipmentStatus(String idOrName, InvrEquipmentStatusType type) {
        return findEquipmentStatusById(idOrName).orElseGetOptionalFrom(() -> findEquipmentStatusByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrEquipmentStatus item = new InvrEquipmentStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);

                    addEquipmentStatus(item);
                    return NCreated.ofNew(item);
                });
    }
}
