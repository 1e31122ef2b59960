package net.obnevex.protos.stock.equipments.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipment;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for entity "InvrEquipment".
 */
@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipment.class)
public class InvrEquipmentService {
    @Autowired 
    private InvrEquipmentRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipment addEquipment(InvrEquipment value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipment updateEquipment(InvrEquipment value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipment(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeEquipments(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap<>();
        // first check all ids are valid
        for (String id : ids) {
            findEquipmentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipment(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentRef> findEquipmentRefByName(String name) {
        return findEquipmentByName(name).map(InvrEquipment::toRef);
    }

    public NOptional<InvrEquipmentRef> findEquipmentRefById(String id) {
        return findEquipmentById(id).map(InvrEquipment::toRef);
    }

    

    public NOptional<InvrEquipment> findEquipmentById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipment"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipment> findEquipmentByRef(InvrEquipmentRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipment"));
        }
        return findEquipmentById(ref.getId());
    }

    public NOptional<InvrEquipment> findEquipmentByName(String name) {
        return NOptional.ofNamedSingleton(
                findEquipmentsByQuery(new InvrEquipmentQuery().whereName().is(name)),
                "InvrEquipment "+name
        );
    }

    public List<InvrEquipmentRef> findEquipmentRefsByQuery(InvrEquipmentQuery query) {
        return findEquipmentsByQuery(query).stream().map(InvrEquipment::toRef).collect(Collectors.toList());
    }


    public List<InvrEquipment> findEquipmentsByQuery(InvrEquipmentQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipment> findPaginatedEquipmentsByQuery(InvrEquipmentQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrEquipment> findOrCreateEquipment(String idOrName) {
        return findEquipmentById(idOrName).orElseGetOptionalFrom(() -> findEquipmentByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrEquipment item = new InvrEquipment();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addEquipment(item);
                    return NCreated.ofNew(item);
                });
    }
}
