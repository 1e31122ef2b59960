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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueKindRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueKindQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(
entityType = ItsmIssueKind.class
)
public class ItsmIssueKindService {

    @Autowired
    private ItsmIssueKindRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public  ItsmIssueKind addIssueKind(ItsmIssueKind value) {
        repo.addWithTrace(value);
        return value;
    }

    public  ItsmIssueKind updateIssueKind(ItsmIssueKind value) {
        repo.updateWithTrace(value);
        return value;
    }

    public  boolean removeIssueKind(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueKindById(id).get(), removeStrategy, repo);
    }

    public  Map<String, Boolean> removeIssueKinds(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findIssueKindById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueKind(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueKindRef> findIssueKindRefByName(String name,ItsmIssueTypeRef issueType) {
        return findIssueKindByName(name,issueType).map(ItsmIssueKind::toRef);
    }

    public NOptional<ItsmIssueKindRef> findIssueKindRefById(String id) {
        return findIssueKindById(id).map(ItsmIssueKind::toRef);
    }
    public NOptional<ItsmIssueKind> findIssueKindById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("issueKind"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueKind> findIssueKindByRef(ItsmIssueKindRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("issueKind"));
        }
        return findIssueKindById(ref.getId());
    }

    public NOptional<ItsmIssueKind> findIssueKindByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueKindsByQuery(new ItsmIssueKindQuery()
                .whereName().is(name)
                .whereIssueType().is(issueType)
                        ),"issueKind "+name);
    }

    public  List<ItsmIssueKindRef> findIssueKindRefsByQuery(ItsmIssueKindQuery query) {
        return repo.findRefsByQuery(query);
    }

    public  List<ItsmIssueKind> findIssueKindsByQuery(ItsmIssueKindQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueKind> findPaginatedIssueKindsByQuery(ItsmIssueKindQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public  long countIssueKindsByQuery(ItsmIssueKindQuery query) {
        return repo.countByQuery(query);
    }

    public  boolean isEmptyIssueKindsByQuery(ItsmIssueKindQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public  boolean existsIssueKindsByQuery(ItsmIssueKindQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueKindRef>> findIssueKindRefsTreeByQuery(ItsmIssueKindQuery query) {
            return findIssueKindsTreeByQuery(query).stream().map(x->x.map(ItsmIssueKind::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmIssueKind>> findIssueKindNode(String id) {
            return findIssueKindById(id).flatMap(i -> entityManager.findNode(i,x->findIssueKindsByQuery(new ItsmIssueKindQuery().whereParentId().is(x.getId()))));
    }
    public List<AppTreeNode<ItsmIssueKind>> findIssueKindsTreeByQuery(ItsmIssueKindQuery query) {
        return AppTreeNodeUtils.toNodes(findIssueKindsByQuery(query));
    }

    public 
        NCreated<ItsmIssueKind> findOrCreateIssueKind(String path, ItsmIssueTypeRef issueType) {
        // walk the '/' separated path, creating each missing level under its parent
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmIssueKind parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssueKind> c = findIssueKindsByQuery(new ItsmIssueKindQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i])
                    .whereIssueType().is(issueType)
            );
            ItsmIssueKind item = null;
            if (c.isEmpty()) {
                item = new ItsmIssueKind();
                item.setName(pathArray[i]);
                item.setIssueType(issueType);
                if (parent != null) {
                        item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addIssueKind(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                    parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous IssueKind " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated(parent, isNew);
    }

}
