package net.obnevex.protos.cms.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.cms.dal.api.AppArticleDispositionRepo;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for entity AppArticleDisposition
 */
@Generated
@Service
@ForModule("Cms")
@AppEntityService(entityType = AppArticleDisposition.class)
public class AppArticleDispositionService {
    @Autowired
    private AppArticleDispositionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * return added value
     * @param value
     * @return return added value
     */
    public AppArticleDisposition addArticleDisposition(AppArticleDisposition value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * return updated value
     * @param value
     * @return return updated value
     */
    public AppArticleDisposition updateArticleDisposition(AppArticleDisposition value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * return true if item was actually removed
     * @param id
     * @param removeStrategy
     * @return return true if item was actually removed
     */
    public boolean removeArticleDisposition(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findArticleDispositionById(id).get(),
                removeStrategy,
                repo
        );
    }

    /**
     * return map (id,boolean) where value is true if item was actually removed
     * @param ids
     * @return return map (id,boolean) where value is true if item was actually removed
     */
    public Map<String, Boolean> removeArticleDispositions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findArticleDispositionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeArticleDisposition(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    /**
     * return ref found by name
     * @param name
     * @return return ref found by name
     */
    public NOptional<AppArticleDispositionRef> findArticleDispositionRefByName(String name) {
        return findArticleDispositionByName(name).map(AppArticleDisposition::toRef);
    }

    /**
     * return ref found by id
     * @param id
     * @return return ref found by id
     */
    public NOptional<AppArticleDispositionRef> findArticleDispositionRefById(String id) {
        return findArticleDispositionById(id).map(AppArticleDisposition::toRef);
    }

    /**
     * return value found by id
     * @param id
     * @return return value found by id
     */
    public NOptional<AppArticleDisposition> findArticleDispositionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("articleDisposition"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppArticleDisposition> findArticleDispositionByRef(AppArticleDispositionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("articleDisposition"));
        }
        return findArticleDispositionById(ref.getId());
    }

    /**
     * return value found by name
     * @param name
     * @return return value found by name
     */
    public NOptional<AppArticleDisposition> findArticleDispositionByName(String name) {
        return NOptional.ofNamedSingleton(
                findArticleDispositionsByQuery(
                        new AppArticleDispositionQuery()
                                .whereName().is(name)
                ), "articleDisposition " + name
        );
    }

    /**
     * return refs found by query
     * @param query
     * @return return refs found by query
     */
    public List<AppArticleDispositionRef> findArticleDispositionRefsByQuery(AppArticleDispositionQuery query) {
        return findArticleDispositionsByQuery(query).stream().map(AppArticleDisposition::toRef).collect(Collectors.toList());
    }

    /**
     * return values found by query
     * @param query
     * @return return values found by query
     */
    public List<AppArticleDisposition> findArticleDispositionsByQuery(AppArticleDispositionQuery query) {
        return repo.findByQuery(query);
    }

    /**
     * return paginated values found by query
     * @param query
     * @return return paginated values found by query
     */
    public AppPaginated<AppArticleDisposition> findPaginatedArticleDispositionsByQuery(AppArticleDispositionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * return node ref tree
     * @param query
     * @return return node ref tree
     */
    public List<AppTreeNode<AppArticleDispositionRef>> findArticleDispositionRefsTreeByQuery(AppArticleDispositionQuery query) {
        return findArticleDispositionsTreeByQuery(query).stream().map(x -> x.map(AppArticleDisposition::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppArticleDisposition>> findArticleDispositionNode(String id) {
        return findArticleDispositionById(id).flatMap(i -> entityManager.findNode(i, x -> findArticleDispositionsByQuery(new AppArticleDispositionQuery().whereParentId().is(x.getId()))));
    }

    /**
     * return node tree
     * @param query
     * @return return node tree
     */
    public List<AppTreeNode<AppArticleDisposition>> findArticleDispositionsTreeByQuery(AppArticleDispositionQuery query) {
        return AppTreeNodeUtils.toNodes(findArticleDispositionsByQuery(query));
    }


    //<editor-fold desc="extra">
    /**
     * find or create Disposition by path
     */

    public NCreated<AppArticleDisposition> findOrCreateArticleDisposition(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/"))
                .map(x -> x.trim())
                .filter(x -> x.length() > 0)
                .toArray(String[]::new);
        AppArticleDisposition parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppArticleDisposition> c = findArticleDispositionsByQuery(new AppArticleDispositionQuery()
                    .whereParentId().is(parent==null?null:parent.getId())
                    .whereName().is(pathArray[i])
            );
            AppArticleDisposition item=null;
            if (c.isEmpty()) {
                item = new AppArticleDisposition();
                item.setName(pathArray[i]);
                if(parent!=null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addArticleDisposition(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous ArticleDisposition " + pathArray[i]
                        + (parent == null ? " as root" : (" as child of " + parent.getId()))
                );
            }
        }
        return new NCreated<>(parent, isNew);
    }
    //</editor-fold enxtra>
}
