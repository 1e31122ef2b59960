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
import net.obnevex.protos.stock.equipments.issues.dal.api.InvrEquipmentIssueStatusRepo;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueStatus;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueStatusType;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueStatusQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EquipmentsIssues")
@AppEntityService(entityType = InvrEquipmentIssueStatus.class
)
public class InvrEquipmentIssueStatusService {

    @Autowired
    private InvrEquipmentIssueStatusRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentIssueStatus addEquipmentIssueStatus(InvrEquipmentIssueStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentIssueStatus updateEquipmentIssueStatus(InvrEquipmentIssueStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentIssueStatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentIssueStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEquipmentIssueStatuses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findEquipmentIssueStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentIssueStatus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefByName(String name) {
        return findEquipmentIssueStatusByName(name).map(InvrEquipmentIssueStatus::toRef);
    }
    public NOptional<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefById(String id) {
        return findEquipmentIssueStatusById(id).map(InvrEquipmentIssueStatus::toRef);
    }

    public NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentIssueStatus"));
        }
        return repo.findById(id);
    }
    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusByRef(InvrEquipmentIssueStatusRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentIssueStatus"));
        }
        return findEquipmentIssueStatusById(ref.getId());
    }

    public NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusByName(String name) {
        return NOptional.ofNamedSingleton(findEquipmentIssueStatusesByQuery(new InvrEquipmentIssueStatusQuery().
            whereName().is(name)), "InvrEquipmentIssueStatus "+name);
    }

    public List<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefsByQuery(InvrEquipmentIssueStatusQuery query) {
        return findEquipmentIssueStatusesByQuery(query).stream().map(InvrEquipmentIssueStatus::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentIssueStatus> findEquipmentIssueStatusesByQuery(InvrEquipmentIssueStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentIssueStatus> findPaginatedEquipmentIssueStatusesByQuery(InvrEquipmentIssueStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrEquipmentIssueStatus> findOrCreateEquipmentIssueStatus(String idOrName, InvrEquipmentIssueStatusType type) {
        return findEquipmentIssueStatusById(idOrName).orElseGetOptionalFrom(() -> findEquipmentIssueStatusByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            InvrEquipmentIssueStatus item = new InvrEquipmentIssueStatus();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setType(type);
            addEquipmentIssueStatus(item);
            return NCreated.ofNew(item);
        });
    }

}
