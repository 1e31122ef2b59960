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
import net.obnevex.protos.stock.equipments.borrow.dal.api.InvrEquipmentBorrowWorkflowRepo;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowWorkflow;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowWorkflowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowWorkflowRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EquipmentsBorrow")
@AppEntityService(entityType = InvrEquipmentBorrowWorkflow.class)
public class InvrEquipmentBorrowWorkflowService {

    @Autowired
    private InvrEquipmentBorrowWorkflowRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentBorrowWorkflow addBorrowWorkflow(InvrEquipmentBorrowWorkflow value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentBorrowWorkflow updateBorrowWorkflow(InvrEquipmentBorrowWorkflow value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBorrowWorkflow(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBorrowWorkflowById(id).get(),removeStrategy,repo);
    }

    public Map<String, Boolean> removeBorrowWorkflows(String[] ids) {
        Map<String, Boolean> r = new LinkedHashMap<>();
        // fail fast: make sure every id exists before removing any
        for (String id : ids) {
            findBorrowWorkflowById(id).get();
        }
        for (String id : ids) {
            r.put(id, removeBorrowWorkflow(id, RemoveStrategy.DEFAULT));
        }
        return r;
    }

    
    public NOptional<InvrEquipmentBorrowWorkflowRef> findBorrowWorkflowRefByName(String name) {
        return findBorrowWorkflowByName(name).map(InvrEquipmentBorrowWorkflow::toRef);
    }

    public NOptional<InvrEquipmentBorrowWorkflowRef> findBorrowWorkflowRefById(String id) {
        return findBorrowWorkflowById(id).map(InvrEquipmentBorrowWorkflow::toRef);
    }

    public NOptional<InvrEquipmentBorrowWorkflow> findBorrowWorkflowById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("equipmentBorrowWorkflow"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentBorrowWorkflow> findBorrowWorkflowByRef(InvrEquipmentBorrowWorkflowRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("equipmentBorrowWorkflow"));
        }
        return findBorrowWorkflowById(ref.getId());
    }

    public NOptional<InvrEquipmentBorrowWorkflow> findBorrowWorkflowByName(String name) {
        return NOptional.ofNamedSingleton(findBorrowWorkflowsByQuery(new InvrEquipmentBorrowWorkflowQuery()
                .whereName().is(name)), "equipmentBorrowWorkflow " + name);
    }

    public List<InvrEquipmentBorrowWorkflowRef> findBorrowWorkflowRefsByQuery(InvrEquipmentBorrowWorkflowQuery query) {
        return findBorrowWorkflowsByQuery(query)
                .stream().map(InvrEquipmentBorrowWorkflow::toRef)
                .collect(Collectors.toList());
    }

    public List<InvrEquipmentBorrowWorkflow> findBorrowWorkflowsByQuery(InvrEquipmentBorrowWorkflowQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentBorrowWorkflow> findPaginatedBorrowWorkflowsByQuery(InvrEquipmentBorrowWorkflowQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrEquipmentBorrowWorkflow> findOrCreateBorrowWorkflow(String idOrName) {
        return findBorrowWorkflowById(idOrName).orElseGetOptionalFrom(() -> findBorrowWorkflowByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrEquipmentBorrowWorkflow item = new InvrEquipmentBorrowWorkflow();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addBorrowWorkflow(item);
                    return NCreated.ofNew(item);
                });
    }

}
