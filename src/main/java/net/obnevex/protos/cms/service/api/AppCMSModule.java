/*
 * Declares the service contract of a content module covering articles, article dispositions and
 * pages, plus one module-wide configuration object. Each of the three record kinds gets the same
 * set of operations: add and update, removal of one record or of an array of ids, lookups by id,
 * name or Ref wrapped in NOptional, and query methods returning Refs, full entities or an
 * AppPaginated result. Dispositions also offer tree-shaped results built from AppTreeNode.
 * Dispositions and pages also offer a find-or-create call that returns NCreated.
 */
package net.obnevex.protos.cms.service.api;

import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

public interface AppCMSModule {

    ////////////////////////////
    // LIST OPERATIONS
    ////////////////////////////

    List<AppArticle> findArticlesByDisposition(String path, boolean recursive, boolean deep);

    ////////////////////////////
    // ARTICLE OPERATIONS
    ////////////////////////////

    AppArticle addArticle(AppArticle article);

    /**
     * Update returns an AppArticle rather than void, so the caller gets back an entity after the
     * change.
     */
    AppArticle updateArticle(AppArticle article);

    /**
     * A single string parameter serves as either an id or a name, and the RemoveStrategy argument
     * is passed along to choose how the removal is handled.
     */
    boolean removeArticle(String idOrName, RemoveStrategy strategy);

    /**
     * The bulk form takes no RemoveStrategy and reports its results as a String-to-Boolean map
     * instead of a single boolean.
     */
    Map<String, Boolean> removeArticles(String[] ids);

    /**
     * Ref lookups return the lightweight reference type rather than the full AppArticle.
     */
    NOptional<AppArticleRef> findArticleRefByName(String articleName);

    NOptional<AppArticleRef> findArticleRefById(String objectId);

    NOptional<AppArticle> findArticleById(String id);

    /**
     * Takes an AppArticleRef, so a Ref from the lookups above can be turned into the full entity.
     */
    NOptional<AppArticle> findArticleByRef(AppArticleRef id);

    NOptional<AppArticle> findArticleByName(String articleName);

    /**
     * The same AppArticleQuery can be run in three result shapes: Refs here, full entities next,
     * and an AppPaginated wrapper after that.
     */
    List<AppArticleRef> findArticleRefsByQuery(AppArticleQuery q);

    List<AppArticle> findArticlesByQuery(AppArticleQuery q);

    AppPaginated<AppArticle> findPaginatedArticlesByQuery(AppArticleQuery q);

    ////////////////////////////
    // ARTICLE DISPOSITION OPERATIONS
    ////////////////////////////

    AppArticleDisposition addArticleDisposition(AppArticleDisposition disposition);

    AppArticleDisposition updateArticleDisposition(AppArticleDisposition disposition);

    boolean removeArticleDisposition(String idOrName, RemoveStrategy strategy);

    Map<String, Boolean> removeArticleDispositions(String[] ids);

    NOptional<AppArticleDispositionRef> findArticleDispositionRefByName(String dispositionName);

    NOptional<AppArticleDispositionRef> findArticleDispositionRefById(String objectId);

    NOptional<AppArticleDisposition> findArticleDispositionById(String id);

    NOptional<AppArticleDisposition> findArticleDispositionByRef(AppArticleDispositionRef id);

    NOptional<AppArticleDisposition> findArticleDispositionByName(String dispositionName);

    List<AppArticleDispositionRef> findArticleDispositionRefsByQuery(AppArticleDispositionQuery q);

    List<AppArticleDisposition> findArticleDispositionsByQuery(AppArticleDispositionQuery q);

    AppPaginated<AppArticleDisposition> findPaginatedArticleDispositionsByQuery(AppArticleDispositionQuery q);

    /**
     * Returns a list of AppTreeNode roots rather than a flat list, unlike the plain query methods
     * above.
     */
    List<AppTreeNode<AppArticleDispositionRef>> findArticleDispositionRefsTreeByQuery(AppArticleDispositionQuery q);

    /**
     * Looks up one disposition by id and returns it as a tree node.
     */
    NOptional<AppTreeNode<AppArticleDisposition>> findArticleDispositionNode(String id);

    List<AppTreeNode<AppArticleDisposition>> findArticleDispositionsTreeByQuery(AppArticleDispositionQuery q);

    /**
     * Works from a path string and returns NCreated, which wraps the disposition that was found or
     * created.
     */
    NCreated<AppArticleDisposition> findOrCreateArticleDisposition(String path);

    ////////////////////////////
    // PAGE OPERATIONS
    ////////////////////////////

    AppPage addPage(AppPage page);

    AppPage updatePage(AppPage page);

    boolean removePage(String idOrName, RemoveStrategy strategy);

    Map<String, Boolean> removePages(String[] ids);

    NOptional<AppPageRef> findPageRefByName(String name);

    NOptional<AppPageRef> findPageRefById(String objectId);

    NOptional<AppPage> findPageById(String id);

    NOptional<AppPage> findPageByRef(AppPageRef id);

    NOptional<AppPage> findPageByName(String name);

    List<AppPageRef> findPageRefsByQuery(AppPageQuery q);

    List<AppPage> findPagesByQuery(AppPageQuery q);

    AppPaginated<AppPage> findPaginatedPagesByQuery(AppPageQuery q);

    /**
     * The page variant of find-or-create works from a name rather than a path.
     */
    NCreated<AppPage> findOrCreatePage(String name);

    /**
     * Configuration is a single model for the whole module, with no id parameter.
     */
    AppCmsConfigModel updateModuleConfig(AppCmsConfigModel config);

    AppCmsConfigModel findModuleConfig();
}
