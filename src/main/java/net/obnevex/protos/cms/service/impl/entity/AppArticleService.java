package net.obnevex.protos.cms.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.cms.dal.api.AppArticleRepo;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for entity AppArticle
 */
@Generated
@Service
@ForModule("Cms")
@AppEntityService(entityType = AppArticle.class)
public class AppArticleService {
    @Autowired
    private AppArticleRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * return added value
     * @param value
     * @return return added value
     */
    public AppArticle addArticle(AppArticle value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * return updated value
     * @param value
     * @return return updated value
     */
    public AppArticle updateArticle(AppArticle value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * return true if item was actually removed
     * @param id
     * @param removeStrategy
     * @return return true if item was actually removed
     */
    public boolean removeArticle(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findArticleById(id).get(),
                removeStrategy,
                repo
        );
    }

    /**
     * return map (id,boolean) where value is true if item was actually removed
     * @param ids
     * @return return map (id,boolean) where value is true if item was actually removed
     */
    public Map<String, Boolean> removeArticles(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findArticleById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeArticle(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    /**
     * return ref found by name
     * @param name
     * @return return ref found by name
     */
    public NOptional<AppArticleRef> findArticleRefByName(String name) {
        return findArticleByName(name).map(AppArticle::toRef);
    }

    /**
     * return ref found by id
     * @param id
     * @return return ref found by id
     */
    public NOptional<AppArticleRef> findArticleRefById(String id) {
        return findArticleById(id).map(AppArticle::toRef);
    }

    /**
     * return value found by id
     * @param id
     * @return return value found by id
     */
    public NOptional<AppArticle> findArticleById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("article"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppArticle> findArticleByRef(AppArticleRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("article"));
        }
        return findArticleById(ref.getId());
    }

    /**
     * return value found by name
     * @param name
     * @return return value found by name
     */
    public NOptional<AppArticle> findArticleByName(String name) {
        return NOptional.ofNamedSingleton(
                findArticlesByQuery(
                        new AppArticleQuery()
                                .whereName().is(name)
                ), "article " + name
        );
    }

    /**
     * return refs found by query
     * @param query
     * @return return refs found by query
     */
    public List<AppArticleRef> findArticleRefsByQuery(AppArticleQuery query) {
        return findArticlesByQuery(query).stream().map(AppArticle::toRef).collect(Collectors.toList());
    }

    /**
     * return values found by query
     * @param query
     * @return return values found by query
     */
    public List<AppArticle> findArticlesByQuery(AppArticleQuery query) {
        return repo.findByQuery(query);
    }

    /**
     * return paginated values found by query
     * @param query
     * @return return paginated values found by query
     */
    public AppPaginated<AppArticle> findPaginatedArticlesByQuery(AppArticleQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
