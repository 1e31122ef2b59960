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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueBoardRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueBoard.class)
public class ItsmIssueBoardService {

    @Autowired
    private ItsmIssueBoardRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmIssueBoardService() {
    }

    public ItsmIssueBoard addIssueBoard(ItsmIssueBoard value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmIssueBoard updateIssueBoard(ItsmIssueBoard value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIssueBoard(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueBoardById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueBoards(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueBoardById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueBoard(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueBoardRef> findIssueBoardRefByName(String name, ItsmIssueTypeRef issueType) {
        return findIssueBoardByName(name, issueType).map(ItsmIssueBoard::toRef);
    }

    public NOptional<ItsmIssueBoardRef> findIssueBoardRefById(String id) {
        return findIssueBoardById(id).map(ItsmIssueBoard::toRef);
    }

    public NOptional<ItsmIssueBoard> findIssueBoardById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueBoard"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueBoard> findIssueBoardByRef(ItsmIssueBoardRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueBoard"));
        }
        return findIssueBoardById(ref.getId());
    }

    public NOptional<ItsmIssueBoard> findIssueBoardByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueBoardsByQuery(
                new ItsmIssueBoardQuery()
                        .whereName().is(name)
                        .whereIssueType().is(issueType)
        ), "issueBoard " + name);
    }

    public List<ItsmIssueBoardRef> findIssueBoardRefsByQuery(ItsmIssueBoardQuery query) {
        return findIssueBoardsByQuery(query).stream().map(ItsmIssueBoard::toRef).collect(Collectors.toList());
    }

    public List<ItsmIssueBoard> findIssueBoardsByQuery(ItsmIssueBoardQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueBoard> findPaginatedIssueBoardsByQuery(ItsmIssueBoardQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueBoardRef>> findIssueBoardRefsTreeByQuery(ItsmIssueBoardQuery query) {
        return findIssueBoardsTreeByQuery(query)
                .stream().map(x -> x.map(ItsmIssueBoard::toRef))
                .collect(Collectors.toList())
                ;
    }

    public NOptional<AppTreeNode<ItsmIssueBoard>> findIssueBoardNode(String id) {
        return findIssueBoardById(id)
                .flatMap(i -> entityManager.findNode(
                        i,
                        x -> findIssueBoardsByQuery(
                                new ItsmIssueBoardQuery().whereParentId().is(x.getId())
                        )
                ));
    }

    public List<AppTreeNode<ItsmIssueBoard>> findIssueBoardsTreeByQuery(ItsmIssueBoardQuery query) {
        return AppTreeNodeUtils.toNodes(findIssueBoardsByQuery(query))
                ;
    }

    public NCreated<ItsmIssueBoard> findOrCreateIssueBoard(String path, ItsmIssueTypeRef issueType) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmIssueBoard parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssueBoard> c = findIssueBoardsByQuery(new ItsmIssueBoardQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i])
                    .whereIssueType().is(issueType)
            );
            ItsmIssueBoard item = null;
            if (c.isEmpty()) {
                item = new ItsmIssueBoard();
                item.setName(pathArray[i]);
                item.setIssueType(issueType);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addIssueBoard(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous IssueBoard " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated<>(parent, isNew);
    }
}
