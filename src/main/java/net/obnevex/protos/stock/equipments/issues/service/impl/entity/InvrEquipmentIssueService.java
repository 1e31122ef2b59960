package net.obnevex.protos.stock.equipments.issues.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.issues.dal.api.InvrEquipmentIssueRepo;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssue;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@ForModule("EquipmentsIssues")
@AppEntityService(entityType = InvrEquipmentIssue.class)
public class InvrEquipmentIssueService {

    @Autowired
    private InvrEquipmentIssueRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    
    public InvrEquipmentIssue addEquipmentIssue(InvrEquipmentIssue value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentIssue updateEquipmentIssue(InvrEquipmentIssue value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentIssue(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentIssueById(id).get()
                , removeStrategy,
                repo);
    }

    public Map<String, Boolean> removeEquipmentIssues(String[] ids) {
        Map<String, Boolean> result=new LinkedHashMap<>();
        // fail before removing anything if any id is unknown
        for (String id : ids) {
            findEquipmentIssueById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeEquipmentIssue(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentIssueRef> findEquipmentIssueRefByName(String name) {
        return findEquipmentIssueByName(name).map(InvrEquipmentIssue::toRef);
    }

    public NOptional<InvrEquipmentIssueRef> findEquipmentIssueRefById(String id) {
        return findEquipmentIssueById(id).map(InvrEquipmentIssue::toRef);
    }

    public NOptional<InvrEquipmentIssue> findEquipmentIssueById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentIssue"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentIssue> findEquipmentIssueByRef(InvrEquipmentIssueRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentIssue"));
        }
        return findEquipmentIssueById(ref.getId());
    }

    public NOptional<InvrEquipmentIssue> findEquipmentIssueByName(String name) {
        return NOptional.ofNamedSingleton(
                findEquipmentIssuesByQuery(
                        new InvrEquipmentIssueQuery()
                                .whereName().is(name)
                ), "InvrEquipmentIssue " + name);
    }

    public List<InvrEquipmentIssueRef> findEquipmentIssueRefsByQuery(InvrEquipmentIssueQuery query) {
        return findEquipmentIssuesByQuery(query).stream().map(InvrEquipmentIssue::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentIssue> findEquipmentIssuesByQuery(InvrEquipmentIssueQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentIssue> findPaginatedEquipmentIssuesByQuery(InvrEquipmentIssueQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
