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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueBoardCardRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoardCard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardCardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardCardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueBoardCard.class)
public class ItsmIssueBoardCardService {
    @Autowired
    private ItsmIssueBoardCardRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmIssueBoardCard addIssueBoardCard(ItsmIssueBoardCard value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmIssueBoardCard updateIssueBoardCard(ItsmIssueBoardCard value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIssueBoardCard(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueBoardCardById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueBoardCards(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueBoardCardById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueBoardCard(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    public NOptional<ItsmIssueBoardCardRef> findIssueBoardCardRefByName(String name, ItsmIssueBoardRef board) {
        return findIssueBoardCardByName(name,board).map(ItsmIssueBoardCard::toRef);
    }

    public NOptional<ItsmIssueBoardCardRef> findIssueBoardCardRefById(String id) {
        return findIssueBoardCardById(id).map(ItsmIssueBoardCard::toRef);
    }

    public NOptional<ItsmIssueBoardCard> findIssueBoardCardById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueBoardCard"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueBoardCard> findIssueBoardCardByRef(ItsmIssueBoardCardRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueBoardCard"));
        }
        return findIssueBoardCardById(ref.getId());
    }

    public NOptional<ItsmIssueBoardCard> findIssueBoardCardByName(String name,ItsmIssueBoardRef board) {
        return NOptional.ofNamedSingleton(findIssueBoardCardsByQuery(new ItsmIssueBoardCardQuery().whereName().is(name).whereBoard().is(board)),
                "issueBoardCard " + name);
    }

    public List<ItsmIssueBoardCardRef> findIssueBoardCardRefsByQuery(ItsmIssueBoardCardQuery query) {
        return findIssueBoardCardsByQuery(query).stream().map(ItsmIssueBoardCard::toRef).collect(Collectors.toList());
    }

    public List<ItsmIssueBoardCard> findIssueBoardCardsByQuery(ItsmIssueBoardCardQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueBoardCard> findPaginatedIssueBoardCardsByQuery(ItsmIssueBoardCardQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueBoardCardRef>> findIssueBoardCardRefsTreeByQuery(ItsmIssueBoardCardQuery query) {
        return findIssueBoardCardsTreeByQuery(query).stream().map(x -> x.map(ItsmIssueBoardCard::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmIssueBoardCard>> findIssueBoardCardNode(String id) {
        return findIssueBoardCardById(id).flatMap(i -> entityManager.findNode(i, x -> findIssueBoardCardsByQuery(new ItsmIssueBoardCardQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<ItsmIssueBoardCard>> findIssueBoardCardsTreeByQuery(ItsmIssueBoardCardQuery query) {
        return AppTreeNodeUtils.toNodes(findIssueBoardCardsByQuery(query));
    }

    public NCreated<ItsmIssueBoardCard> findOrCreateIssueBoardCard(String path,ItsmIssueBoardRef board) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmIssueBoardCard parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssueBoardCard> c = findIssueBoardCardsByQuery(new ItsmIssueBoardCardQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i]).whereBoard().is(board));
            ItsmIssueBoardCard item = null;
            if (c.isEmpty()) {
                item = new ItsmIssueBoardCard();
                item.setName(pathArray[i]);
                item.setBoard(board);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addIssueBoardCard(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous IssueBoardCard " + pathArray[i] + ((parent == null) ? " as root" : (" as child of " + parent.getId())));
                }
                parent = c.get(0);
                isNew = false;
            }
        }
        return new NCreated(parent, isNew);
    }
}
