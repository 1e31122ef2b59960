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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentAcquisitionRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Equipments")
@AppEntityService(entityType = InvrEquipmentAcquisition.class)
@Generated
public class InvrEquipmentAcquisitionService {

    @Autowired
    private InvrEquipmentAcquisitionRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrEquipmentAcquisition addEquipmentAcquisition(InvrEquipmentAcquisition value){
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentAcquisition updateEquipmentAcquisition(InvrEquipmentAcquisition value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentAcquisition(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findEquipmentAcquisitionById(id).get(),removeStrategy, repo);
    }

public Map<String, Boolean> removeEquipmentAcquisitions(String[] ids){
Map<String, Boolean> result = new LinkedHashMap<>();
for(String id:ids){
findEquipmentAcquisitionById(id).get();
        }
for(String id:ids){
        result.put(id,removeEquipmentAcquisition(id,RemoveStrategy.DEFAULT));
        }
return result;
        }

    public NOptional<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefByName(String name){
    return findEquipmentAcquisitionByName(name).map(InvrEquipmentAcquisition::toRef);
    }

    public NOptional<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefById(String id){
    return findEquipmentAcquisitionById(id).map(InvrEquipmentAcquisition::toRef);
    }

    public NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentAcquisition"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionByRef(InvrEquipmentAcquisitionRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentAcquisition"));
        }
    return findEquipmentAcquisitionById(ref.getId());
    }

    public NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionByName(String name){
    return NOptional.ofNamedSingleton(
    findEquipmentAcquisitionsByQuery(
        new InvrEquipmentAcquisitionQuery().whereName()
                        .is(name)
    ), "InvrEquipmentAcquisition "+name);
    }

    public List<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefsByQuery(InvrEquipmentAcquisitionQuery query){
        return findEquipmentAcquisitionsByQuery(query).stream().map(InvrEquipmentAcquisition::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentAcquisition> findEquipmentAcquisitionsByQuery(InvrEquipmentAcquisitionQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentAcquisition> findPaginatedEquipmentAcquisitionsByQuery(InvrEquipmentAcquisitionQuery query){
        return repo.findPaginatedByQuery(query);
    }

}
