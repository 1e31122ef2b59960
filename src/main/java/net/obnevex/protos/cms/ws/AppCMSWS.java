package net.obnevex.protos.cms.ws;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQueryData;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.query.AppArticleQueryData;
import net.obnevex.protos.cms.infra.query.AppPageQuery;
import net.obnevex.protos.cms.infra.query.AppPageQueryData;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.cms.service.api.AppCMSModule;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Cms")
@TypeScriptAuthorized
@RequestMapping("/cms")
@AppModuleWS(AppCMSModule.class)
@Generated
public class AppCMSWS extends AppModuleWSBase {

    @Autowired
    private AppCMSModule cms;

    public AppCMSWS() {
        super("Cms");
    }

    @GetMapping("article/disposition/{dispositionId}/{tree}/{activeOnly}")
    public ResponseEntity<List<AppArticle>> findArticlesByDisposition(@PathVariable("dispositionId") String dispositionId, @PathVariable("tree") boolean tree, @PathVariable("activeOnly") boolean activeOnly) {
        return foundList(() -> cms.findArticlesByDisposition(dispositionId, tree, activeOnly));
    }

    @PostMapping("article")
    public ResponseEntity<AppArticle> addArticle(@RequestBody AppArticle value) {
        return created(() -> cms.addArticle(value));
    }

    @PutMapping("article")
    public ResponseEntity<AppArticle> updateArticle(@RequestBody AppArticle value) {
        return updated(() -> cms.updateArticle(value));
    }

    @DeleteMapping("article/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeArticle(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> cms.removeArticle(id, removeStrategy));
    }

    @DeleteMapping("articles")
    public ResponseEntity<Map<String,Boolean>> removeArticles(@RequestBody String[] ids) {
        return removed(() -> cms.removeArticles(ids));
    }

    @GetMapping("article-ref/name/{name}")
    public ResponseEntity<AppArticleRef> findArticleRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> cms.findArticleRefByName(name));
    }

    @GetMapping("article/id-ref/{id}")
    public ResponseEntity<AppArticleRef> findArticleRefById(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findArticleRefById(id));
    }

    @GetMapping("article/id/{id}")
    public ResponseEntity<AppArticle> findArticleById(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findArticleById(id));
    }

    @GetMapping("article/name/{name}")
    public ResponseEntity<AppArticle> findArticleByName(@PathVariable("name") String name) {
        return foundOptional(() -> cms.findArticleByName(name));
    }

    @PostMapping("article/find-refs")
    public ResponseEntity<List<AppArticleRef>> findArticleRefsByQuery(@RequestBody AppArticleQueryData query) {
        return foundList(() -> cms.findArticleRefsByQuery(validateQuery(query, AppArticleQueryData::new, AppArticleQuery::new)));
    }

    @PostMapping("article/find")
    public ResponseEntity<List<AppArticle>> findArticlesByQuery(@RequestBody AppArticleQueryData query) {
        return foundList(() -> cms.findArticlesByQuery(validateQuery(query, AppArticleQueryData::new, AppArticleQuery::new)));
    }

    @PostMapping("article/find/paginated")
    public ResponseEntity<AppPaginated<AppArticle>> findPaginatedArticlesByQuery(@RequestBody AppArticleQueryData query) {
        return found(() -> cms.findPaginatedArticlesByQuery(validateQuery(query, AppArticleQueryData::new, AppArticleQuery::new)));
    }

    @PostMapping("article-disposition")
    public ResponseEntity<AppArticleDisposition> addArticleDisposition(@RequestBody AppArticleDisposition value) {
        return created(() -> cms.addArticleDisposition(value));
    }

    @PutMapping("article-disposition")
    public ResponseEntity<AppArticleDisposition> updateArticleDisposition(@RequestBody AppArticleDisposition value) {
        return updated(() -> cms.updateArticleDisposition(value));
    }

    @DeleteMapping("article-disposition/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeArticleDisposition(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> cms.removeArticleDisposition(id, removeStrategy));
    }

    @DeleteMapping("article-dispositions")
    public ResponseEntity<Map<String,Boolean>> removeArticleDispositions(@RequestBody String[] ids) {
        return removed(() -> cms.removeArticleDispositions(ids));
    }

    @GetMapping("article-disposition-ref/name/{name}")
    public ResponseEntity<AppArticleDispositionRef> findArticleDispositionRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> cms.findArticleDispositionRefByName(name));
    }

    @GetMapping("article-disposition/id-ref/{id}")
    public ResponseEntity<AppArticleDispositionRef> findArticleDispositionRefById(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findArticleDispositionRefById(id));
    }

    @GetMapping("article-disposition/id/{id}")
    public ResponseEntity<AppArticleDisposition> findArticleDispositionById(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findArticleDispositionById(id));
    }

    @GetMapping("article-disposition/name/{name}")
    public ResponseEntity<AppArticleDisposition> findArticleDispositionByName(@PathVariable("name") String name) {
        return foundOptional(() -> cms.findArticleDispositionByName(name));
    }

    @PostMapping("article-disposition/find-refs")
    public ResponseEntity<List<AppArticleDispositionRef>> findArticleDispositionRefsByQuery(@RequestBody AppArticleDispositionQueryData query) {
        return foundList(() -> cms.findArticleDispositionRefsByQuery(validateQuery(query, AppArticleDispositionQueryData::new, AppArticleDispositionQuery::new)));
    }

    @PostMapping("article-disposition/find")
    public ResponseEntity<List<AppArticleDisposition>> findArticleDispositionsByQuery(@RequestBody AppArticleDispositionQueryData query) {
        return foundList(() -> cms.findArticleDispositionsByQuery(validateQuery(query, AppArticleDispositionQueryData::new, AppArticleDispositionQuery::new)));
    }

    @PostMapping("article-disposition/find/paginated")
    public ResponseEntity<AppPaginated<AppArticleDisposition>> findPaginatedArticleDispositionsByQuery(@RequestBody AppArticleDispositionQueryData query) {
        return found(() -> cms.findPaginatedArticleDispositionsByQuery(validateQuery(query, AppArticleDispositionQueryData::new, AppArticleDispositionQuery::new)));
    }

    @PostMapping("article-disposition/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppArticleDispositionRef>>> findArticleDispositionRefsTreeByQuery(@RequestBody AppArticleDispositionQueryData query) {
        return foundList(() -> cms.findArticleDispositionRefsTreeByQuery(validateQuery(query, AppArticleDispositionQueryData::new, AppArticleDispositionQuery::new)));
    }

    @GetMapping("article-disposition-node/{id}")
    public ResponseEntity<AppTreeNode<AppArticleDisposition>> findArticleDispositionNode(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findArticleDispositionNode(id));
    }

    @PostMapping("article-disposition/tree")
    public ResponseEntity<List<AppTreeNode<AppArticleDisposition>>> findArticleDispositionsTreeByQuery(@RequestBody AppArticleDispositionQueryData query) {
        return foundList(() -> cms.findArticleDispositionsTreeByQuery(validateQuery(query, AppArticleDispositionQueryData::new, AppArticleDispositionQuery::new)));
    }

    @PostMapping("article-disposition/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<AppArticleDisposition>> findOrCreateArticleDisposition(@PathVariable("path") String path) {
        return createdDto(() -> cms.findOrCreateArticleDisposition(path));
    }

    @PostMapping("page")
    public ResponseEntity<AppPage> addPage(@RequestBody AppPage value) {
        return created(() -> cms.addPage(value));
    }

    @PutMapping("page")
    public ResponseEntity<AppPage> updatePage(@RequestBody AppPage value) {
        return updated(() -> cms.updatePage(value));
    }

    @DeleteMapping("page/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removePage(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> cms.removePage(id, removeStrategy));
    }

    @DeleteMapping("pages")
    public ResponseEntity<Map<String,Boolean>> removePages(@RequestBody String[] ids) {
        return removed(() -> cms.removePages(ids));
    }

    @GetMapping("page-ref/name/{name}")
    public ResponseEntity<AppPageRef> findPageRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> cms.findPageRefByName(name));
    }

    @GetMapping("page/id-ref/{id}")
    public ResponseEntity<AppPageRef> findPageRefById(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findPageRefById(id));
    }

    @GetMapping("page/id/{id}")
    public ResponseEntity<AppPage> findPageById(@PathVariable("id") String id) {
        return foundOptional(() -> cms.findPageById(id));
    }

    @GetMapping("page/name/{name}")
    public ResponseEntity<AppPage> findPageByName(@PathVariable("name") String name) {
        return foundOptional(() -> cms.findPageByName(name));
    }

    @PostMapping("page/find-refs")
    public ResponseEntity<List<AppPageRef>> findPageRefsByQuery(@RequestBody AppPageQueryData query) {
        return foundList(() -> cms.findPageRefsByQuery(validateQuery(query, AppPageQueryData::new, AppPageQuery::new)));
    }

    @PostMapping("page/find")
    public ResponseEntity<List<AppPage>> findPagesByQuery(@RequestBody AppPageQueryData query) {
        return foundList(() -> cms.findPagesByQuery(validateQuery(query, AppPageQueryData::new, AppPageQuery::new)));
    }

    @PostMapping("page/find/paginated")
    public ResponseEntity<AppPaginated<AppPage>> findPaginatedPagesByQuery(@RequestBody AppPageQueryData query) {
        return found(() -> cms.findPaginatedPagesByQuery(validateQuery(query, AppPageQueryData::new, AppPageQuery::new)));
    }

    @PostMapping("page/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<AppPage>> findOrCreatePage(@PathVariable("idOrName") String idOrName) {
        return createdDto(() -> cms.findOrCreatePage(idOrName));
    }

}
