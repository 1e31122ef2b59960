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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentAcquisitionStatusRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionStatusType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Equipments")
@AppEntityService(entityType = InvrEquipmentAcquisitionStatus.class)
@Generated
public class InvrEquipmentAcquisitionStatusService {

    @Autowired
    private InvrEquipmentAcquisitionStatusRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrEquipmentAcquisitionStatus addEquipmentAcquisitionStatus(InvrEquipmentAcquisitionStatus value){
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentAcquisitionStatus updateEquipmentAcquisitionStatus(InvrEquipmentAcquisitionStatus value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentAcquisitionStatus(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findEquipmentAcquisitionStatusById(id).get(),removeStrategy, repo);
    }

public Map<String, Boolean> removeEquipmentAcquisitionStatuses(String[] ids){
Map<String, Boolean> result = new LinkedHashMap<>();
for(String id:ids){
findEquipmentAcquisitionStatusById(id).get();
        }
for(String id:ids){
        result.put(id,removeEquipmentAcquisitionStatus(id,RemoveStrategy.DEFAULT));
        }
return result;
        }

    public NOptional<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefByName(String name){
    return findEquipmentAcquisitionStatusByName(name).map(InvrEquipmentAcquisitionStatus::toRef);
    }

    public NOptional<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefById(String id){
    return findEquipmentAcquisitionStatusById(id).map(InvrEquipmentAcquisitionStatus::toRef);
    }

    public NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentAcquisitionStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByRef(InvrEquipmentAcquisitionStatusRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentAcquisitionStatus"));
        }
    return findEquipmentAcquisitionStatusById(ref.getId());
    }

    public NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByName(String name){
    return NOptional.ofNamedSingleton(
    findEquipmentAcquisitionStatusesByQuery(
        new InvrEquipmentAcquisitionStatusQuery().whereName()
                        .is(name)
    ), "InvrEquipmentAcquisitionStatus "+name);
    }

    public List<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefsByQuery(InvrEquipmentAcquisitionStatusQuery query){
        return repo.findRefsByQuery(query);
    }

    public List<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentAcquisitionStatus> findPaginatedEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public long countEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query){
        return repo.countByQuery(query);
    }

    public boolean existsEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query){
        return repo.existsByQuery(query);
    }

    public boolean isEmptyEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query){
        return repo.isEmptyByQuery(query);
    }

    public NCreated<InvrEquipmentAcquisitionStatus> findOrCreateEquipmentAcquisitionStatus(String idOrName, InvrEquipmentAcquisitionStatusType type) {
        return findEquipmentAcquisitionStatusById(idOrName).orElseGetOptionalFrom(() -> findEquipmentAcquisitionStatusByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrEquipmentAcquisitionStatus item = new InvrEquipmentAcquisitionStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    addEquipmentAcquisitionStatus(item);
                    return NCreated.ofNew(item);
                });
    }

}
