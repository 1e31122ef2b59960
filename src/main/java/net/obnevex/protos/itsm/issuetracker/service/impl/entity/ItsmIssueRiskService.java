package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

import java.util.Arrays;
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
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueRiskRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueRisk;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueRiskQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueRisk.class)
public class ItsmIssueRiskService {
    @Autowired
    private ItsmIssueRiskRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    //******************************************************************************************************************
    // DML
    //******************************************************************************************************************

    public ItsmIssueRisk addIssueRisk(ItsmIssueRisk value) {
        repo.addWithTrace(value);
        return value;
    }


    public ItsmIssueRisk updateIssueRisk(ItsmIssueRisk value) {
        repo.updateWithTrace(value);
        return value;
    }



    public boolean removeIssueRisk(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueRiskById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueRisks(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueRiskById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueRisk(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    //******************************************************************************************************************
    // DQL
    //******************************************************************************************************************

    public NOptional<ItsmIssueRiskRef> findIssueRiskRefByName(String name,ItsmIssueTypeRef issueType) {
        return findIssueRiskByName(name,issueType).map(ItsmIssueRisk::toRef);
    }

    public NOptional<ItsmIssueRiskRef> findIssueRiskRefById(String id) {
        return findIssueRiskById(id).map(ItsmIssueRisk::toRef);
    }


    public NOptional<ItsmIssueRisk> findIssueRiskById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueRisk"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueRisk> findIssueRiskByRef(ItsmIssueRiskRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueRisk"));
        }
        return findIssueRiskById(ref.getId());
    }

    public NOptional<ItsmIssueRisk> findIssueRiskByName(String name,ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueRisksByQuery(
        new ItsmIssueRiskQuery()
        .whereName().is(name)
        .whereIssueType().is(issueType)
        ), "issueRisk " + name);
    }

    public List<ItsmIssueRiskRef> findIssueRiskRefsByQuery(ItsmIssueRiskQuery query) {
        return repo.findRefsByQuery(query);
    }


    public List<ItsmIssueRisk> findIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return repo.findByQuery(query);
    }


    public AppPaginated<ItsmIssueRisk> findPaginatedIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueRiskRef>> findIssueRiskRefsTreeByQuery(ItsmIssueRiskQuery query) {
        return findIssueRisksTreeByQuery(query).stream().map(x -> x.map(ItsmIssueRisk::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmIssueRisk>> findIssueRiskNode(String id) {
        return findIssueRiskById(id).flatMap(i -> entityManager.findNode(i, x -> findIssueRisksByQuery(new ItsmIssueRiskQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<ItsmIssueRisk>> findIssueRisksTreeByQuery(ItsmIssueRiskQuery query) {
        return AppTreeNodeUtils.toNodes(findIssueRisksByQuery(query));
    }

    public NCreated<ItsmIssueRisk> findOrCreateIssueRisk(String path, ItsmIssueTypeRef issueType, ItsmIssueSeverityType severityType, int weight) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmIssueRisk parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssueRisk> c = findIssueRisksByQuery(
                    new ItsmIssueRiskQuery()
                            .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i])
                            .whereIssueType().is(issueType)
            );
            ItsmIssueRisk item = null;
            if (c.isEmpty()) {
                item = new ItsmIssueRisk();
                item.setName(pathArray[i]);
                item.setIssueType(issueType);
                item.setSeverityType(severityType);
                item.setWeight(weight);
                if (parent != null) {
                    AppHierarchyInfo hi = new AppHierarchyInfo(parent.getId());
                    item.setHierarchyInfo(hi);
                }
                addIssueRisk(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous IssueRisk " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
