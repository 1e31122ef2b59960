package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueLabelRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueLabelQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(
entityType = ItsmIssueLabel.class
)
public class ItsmIssueLabelService {

    @Autowired
    private ItsmIssueLabelRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public  ItsmIssueLabel addIssueLabel(ItsmIssueLabel value) {
        repo.addWithTrace(value);
        return value;
    }

    public  ItsmIssueLabel updateIssueLabel(ItsmIssueLabel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public  boolean removeIssueLabel(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueLabelById(id).get(), removeStrategy, repo);
    }

    public  Map<String, Boolean> removeIssueLabels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findIssueLabelById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueLabel(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueLabelRef> findIssueLabelRefByName(String name,ItsmIssueTypeRef issueType) {
        return findIssueLabelByName(name,issueType).map(ItsmIssueLabel::toRef);
    }

    public NOptional<ItsmIssueLabelRef> findIssueLabelRefById(String id) {
        return findIssueLabelById(id).map(ItsmIssueLabel::toRef);
    }
    public NOptional<ItsmIssueLabel> findIssueLabelById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("issueLabel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueLabel> findIssueLabelByRef(ItsmIssueLabelRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("issueLabel"));
        }
        return findIssueLabelById(ref.getId());
    }

    public NOptional<ItsmIssueLabel> findIssueLabelByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueLabelsByQuery(new ItsmIssueLabelQuery()
                .whereName().is(name)
                .whereIssueType().is(issueType)
                        ),"issueLabel "+name);
    }

    public  List<ItsmIssueLabelRef> findIssueLabelRefsByQuery(ItsmIssueLabelQuery query) {
        return repo.findRefsByQuery(query);
    }

    public  List<ItsmIssueLabel> findIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueLabel> findPaginatedIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public  long countIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return repo.countByQuery(query);
    }

    public  boolean existsIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return repo.existsByQuery(query);
    }

    public  boolean isEmptyIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public 
        NCreated<ItsmIssueLabel> findOrCreateIssueLabel(String idOrName, ItsmIssueTypeRef issueType) {
        return findIssueLabelById(idOrName)
                .orElseGetOptionalFrom(()->findIssueLabelByName(idOrName,issueType))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    ItsmIssueLabel item = new ItsmIssueLabel();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setIssueType(issueType);
                    addIssueLabel(item);
                    return NCreated.ofNew(item);
                });
    }

}
