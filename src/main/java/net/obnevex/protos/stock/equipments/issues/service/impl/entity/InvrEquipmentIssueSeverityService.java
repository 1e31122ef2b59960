package net.obnevex.protos.stock.equipments.issues.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.issues.dal.api.InvrEquipmentIssueSeverityRepo;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueSeverity;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueSeverityType;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueSeverityQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@ForModule("EquipmentsIssues")
@AppEntityService(entityType = InvrEquipmentIssueSeverity.class)
public class InvrEquipmentIssueSeverityService {

    @Autowired
    private InvrEquipmentIssueSeverityRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    
    public InvrEquipmentIssueSeverity addEquipmentIssueSeverity(InvrEquipmentIssueSeverity value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentIssueSeverity updateEquipmentIssueSeverity(InvrEquipmentIssueSeverity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentIssueSeverity(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentIssueSeverityById(id).get()
                , removeStrategy,
                repo);
    }

    public Map<String, Boolean> removeEquipmentIssueSeverities(String[] ids) {
        Map<String, Boolean> result=new LinkedHashMap<>();
        // fail before removing anything if any id is unknown
        for (String id : ids) {
            findEquipmentIssueSeverityById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeEquipmentIssueSeverity(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefByName(String name) {
        return findEquipmentIssueSeverityByName(name).map(InvrEquipmentIssueSeverity::toRef);
    }

    public NOptional<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefById(String id) {
        return findEquipmentIssueSeverityById(id).map(InvrEquipmentIssueSeverity::toRef);
    }

    public NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentIssueSeverity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByRef(InvrEquipmentIssueSeverityRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentIssueSeverity"));
        }
        return findEquipmentIssueSeverityById(ref.getId());
    }

    public NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByName(String name) {
        return NOptional.ofNamedSingleton(
                findEquipmentIssueSeveritiesByQuery(
                        new InvrEquipmentIssueSeverityQuery()
                                .whereName().is(name)
                ), "InvrEquipmentIssueSeverity " + name);
    }

    public List<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefsByQuery(InvrEquipmentIssueSeverityQuery query) {
        return findEquipmentIssueSeveritiesByQuery(query).stream().map(InvrEquipmentIssueSeverity::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentIssueSeverity> findEquipmentIssueSeveritiesByQuery(InvrEquipmentIssueSeverityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentIssueSeverity> findPaginatedEquipmentIssueSeveritiesByQuery(InvrEquipmentIssueSeverityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrEquipmentIssueSeverity> findOrCreateEquipmentIssueSeverity(String idOrName, InvrEquipmentIssueSeverityType type) {
        return findEquipmentIssueSeverityById(idOrName)
                .orElseGetOptionalFrom(() -> findEquipmentIssueSeverityByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrEquipmentIssueSeverity item = new InvrEquipmentIssueSeverity();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    addEquipmentIssueSeverity(item);
                    return NCreated.ofNew(item);
                });
    }

}
