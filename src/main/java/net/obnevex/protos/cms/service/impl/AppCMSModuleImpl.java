package net.obnevex.protos.cms.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.cms.infra.model.AppCmsConfigModel;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.query.AppPageQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.cms.service.api.AppCMSModule;
import net.obnevex.protos.cms.service.impl.entity.AppArticleDispositionService;
import net.obnevex.protos.cms.service.impl.entity.AppArticleService;
import net.obnevex.protos.cms.service.impl.entity.AppCMSConfigModuleService;
import net.obnevex.protos.cms.service.impl.entity.AppCMSService;
import net.obnevex.protos.cms.service.impl.entity.AppPageService;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @app.module Cms
 */
@Service
@AppModule(
        name = "Cms",
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class AppCMSModuleImpl implements AppCMSModule {

    @Autowired
    private AppCMSService cms;
    @Autowired
    private AppArticleService articleService;
    @Autowired
    private AppArticleDispositionService articleDispositionService;
    @Autowired
    private AppPageService pageService;
    @Autowired
    private AppCMSConfigModuleService configModuleService;

    @Generated
    public List<AppArticle> findArticlesByDisposition(final String dispositionId, final boolean tree,
            final boolean activeOnly) {
        return cms.findArticlesByDisposition(dispositionId, tree, activeOnly);
    }

    @Generated
    public AppArticle addArticle(final AppArticle value) {
        return articleService.addArticle(value);
    }

    @Generated
    public AppArticle updateArticle(final AppArticle value) {
        return articleService.updateArticle(value);
    }

    @Generated
    public boolean removeArticle(final String id, final RemoveStrategy removeStrategy) {
        return articleService.removeArticle(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeArticles(final String[] ids) {
        return articleService.removeArticles(ids);
    }

    @Generated
    public NOptional<AppArticleRef> findArticleRefByName(final String name) {
        return articleService.findArticleRefByName(name);
    }

    @Generated
    public NOptional<AppArticleRef> findArticleRefById(final String id) {
        return articleService.findArticleRefById(id);
    }

    @Generated
    public NOptional<AppArticle> findArticleById(final String id) {
        return articleService.findArticleById(id);
    }

    @Generated
    public NOptional<AppArticle> findArticleByRef(final AppArticleRef ref) {
        return articleService.findArticleByRef(ref);
    }

    @Generated
    public NOptional<AppArticle> findArticleByName(final String name) {
        return articleService.findArticleByName(name);
    }

    @Generated
    public List<AppArticleRef> findArticleRefsByQuery(final AppArticleQuery query) {
        return articleService.findArticleRefsByQuery(query);
    }

    @Generated
    public List<AppArticle> findArticlesByQuery(final AppArticleQuery query) {
        return articleService.findArticlesByQuery(query);
    }

    @Generated
    public AppPaginated<AppArticle> findPaginatedArticlesByQuery(final AppArticleQuery query) {
        return articleService.findPaginatedArticlesByQuery(query);
    }

    @Generated
    public AppArticleDisposition addArticleDisposition(final AppArticleDisposition value) {
        return articleDispositionService.addArticleDisposition(value);
    }

    @Generated
    public AppArticleDisposition updateArticleDisposition(final AppArticleDisposition value) {
        return articleDispositionService.updateArticleDisposition(value);
    }

    @Generated
    public boolean removeArticleDisposition(final String id, final RemoveStrategy removeStrategy) {
        return articleDispositionService.removeArticleDisposition(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeArticleDispositions(final String[] ids) {
        return articleDispositionService.removeArticleDispositions(ids);
    }

    @Generated
    public NOptional<AppArticleDispositionRef> findArticleDispositionRefByName(final String name) {
        return articleDispositionService.findArticleDispositionRefByName(name);
    }

    @Generated
    public NOptional<AppArticleDispositionRef> findArticleDispositionRefById(final String id) {
        return articleDispositionService.findArticleDispositionRefById(id);
    }

    @Generated
    public NOptional<AppArticleDisposition> findArticleDispositionById(final String id) {
        return articleDispositionService.findArticleDispositionById(id);
    }

    @Generated
    public NOptional<AppArticleDisposition> findArticleDispositionByRef(final AppArticleDispositionRef ref) {
        return articleDispositionService.findArticleDispositionByRef(ref);
    }

    @Generated
    public NOptional<AppArticleDisposition> findArticleDispositionByName(final String name) {
        return articleDispositionService.findArticleDispositionByName(name);
    }

    @Generated
    public List<AppArticleDispositionRef> findArticleDispositionRefsByQuery(final AppArticleDispositionQuery query) {
        return articleDispositionService.findArticleDispositionRefsByQuery(query);
    }

    @Generated
    public List<AppArticleDisposition> findArticleDispositionsByQuery(final AppArticleDispositionQuery query) {
        return articleDispositionService.findArticleDispositionsByQuery(query);
    }

    @Generated
    public AppPaginated<AppArticleDisposition> findPaginatedArticleDispositionsByQuery(final AppArticleDispositionQuery query) {
        return articleDispositionService.findPaginatedArticleDispositionsByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppArticleDispositionRef>> findArticleDispositionRefsTreeByQuery(final AppArticleDispositionQuery query) {
        return articleDispositionService.findArticleDispositionRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppArticleDisposition>> findArticleDispositionNode(final String id) {
        return articleDispositionService.findArticleDispositionNode(id);
    }

    @Generated
    public List<AppTreeNode<AppArticleDisposition>> findArticleDispositionsTreeByQuery(final AppArticleDispositionQuery query) {
        return articleDispositionService.findArticleDispositionsTreeByQuery(query);
    }

    @Generated
    public NCreated<AppArticleDisposition> findOrCreateArticleDisposition(final String path) {
        return articleDispositionService.findOrCreateArticleDisposition(path);
    }

    @Generated
    public AppPage addPage(final AppPage value) {
        return pageService.addPage(value);
    }

    @Generated
    public AppPage updatePage(final AppPage value) {
        return pageService.updatePage(value);
    }

    @Generated
    public boolean removePage(final String id, final RemoveStrategy removeStrategy) {
        return pageService.removePage(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePages(final String[] ids) {
        return pageService.removePages(ids);
    }

    @Generated
    public NOptional<AppPageRef> findPageRefByName(final String name) {
        return pageService.findPageRefByName(name);
    }

    @Generated
    public NOptional<AppPageRef> findPageRefById(final String id) {
        return pageService.findPageRefById(id);
    }

    @Generated
    public NOptional<AppPage> findPageById(final String id) {
        return pageService.findPageById(id);
    }

    @Generated
    public NOptional<AppPage> findPageByRef(final AppPageRef ref) {
        return pageService.findPageByRef(ref);
    }

    @Generated
    public NOptional<AppPage> findPageByName(final String name) {
        return pageService.findPageByName(name);
    }

    @Generated
    public List<AppPageRef> findPageRefsByQuery(final AppPageQuery query) {
        return pageService.findPageRefsByQuery(query);
    }

    @Generated
    public List<AppPage> findPagesByQuery(final AppPageQuery query) {
        return pageService.findPagesByQuery(query);
    }

    @Generated
    public AppPaginated<AppPage> findPaginatedPagesByQuery(final AppPageQuery query) {
        return pageService.findPaginatedPagesByQuery(query);
    }

    @Generated
    public NCreated<AppPage> findOrCreatePage(final String idOrName) {
        return pageService.findOrCreatePage(idOrName);
    }

    @Generated
    public AppCmsConfigModel updateModuleConfig(final AppCmsConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Generated
    public AppCmsConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

}
