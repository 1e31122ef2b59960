package net.obnevex.protos.customtypes.ws;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQueryData;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;
import net.obnevex.protos.customtypes.service.api.AppCustomTypesModule;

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
@TypeScriptService("CustomTypes")
@TypeScriptAuthorized
@RequestMapping("/custom-types")
@AppModuleWS(AppCustomTypesModule.class)
@Generated
public class AppCustomTypesWS extends AppModuleWSBase {

    @Autowired
    private AppCustomTypesModule customTypes;

    public AppCustomTypesWS() {
        super("CustomTypes");
    }

    @PostMapping(value = "custom-list-type")
    public ResponseEntity<AppCustomListType> addCustomListType(@RequestBody AppCustomListType value) {
        return created(() -> customTypes.addCustomListType(value));
    }
    @PutMapping(value = "custom-list-type")
    public ResponseEntity<AppCustomListType> updateCustomListType(@RequestBody AppCustomListType value) {
        return updated(() -> customTypes.updateCustomListType(value));
    }

    @DeleteMapping("custom-list-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCustomListType(
            @PathVariable("id") String id,
            @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> customTypes.removeCustomListType(id, removeStrategy));
    }

    @DeleteMapping("custom-list-types")
    public ResponseEntity<Map<String, Boolean>> removeCustomListTypes(
            @RequestBody String[] ids) {
        return removed(() -> customTypes.removeCustomListTypes(ids));
    }

    @GetMapping("custom-list-type-ref/name/{name}")
    public ResponseEntity<AppCustomListTypeRef> findCustomListTypeRefByName(
            @PathVariable("name") String name) {
        return foundOptional(() -> customTypes.findCustomListTypeRefByName(name));
    }

    @GetMapping("custom-list-type/id-ref/{id}")
    public ResponseEntity<AppCustomListTypeRef> findCustomListTypeRefById(
            @PathVariable("id") String id) {
        return foundOptional(() -> customTypes.findCustomListTypeRefById(id));
    }

    @GetMapping("custom-list-type/id/{id}")
    public ResponseEntity<AppCustomListType> findCustomListTypeById(
            @PathVariable("id") String id) {
        return foundOptional(() -> customTypes.findCustomListTypeById(id));
    }

    @GetMapping("custom-list-type/name/{name}")
    public ResponseEntity<AppCustomListType> findCustomListTypeByName(
            @PathVariable("name") String name) {
        return foundOptional(() -> customTypes.findCustomListTypeByName(name));
    }

    @PostMapping("custom-list-type/find-refs")
    public ResponseEntity<List<AppCustomListTypeRef>> findCustomListTypeRefsByQuery(
            @RequestBody AppCustomListTypeQueryData query) {
        return foundList(() -> customTypes.findCustomListTypeRefsByQuery(validateQuery(query, AppCustomListTypeQueryData::new, AppCustomListTypeQuery::new)));
    }

    @PostMapping("custom-list-type/find")
    public ResponseEntity<List<AppCustomListType>> findCustomListTypesByQuery(
            @RequestBody AppCustomListTypeQueryData query) {
        return foundList(() -> customTypes.findCustomListTypesByQuery(validateQuery(query, AppCustomListTypeQueryData::new, AppCustomListTypeQuery::new)));
    }

    @PostMapping("custom-list-type/find/paginated")
    public ResponseEntity<AppPaginated<AppCustomListType>> findPaginatedCustomListTypesByQuery(
            @RequestBody AppCustomListTypeQueryData query) {
        return found(()
                -> customTypes.findPaginatedCustomListTypesByQuery(validateQuery(query, AppCustomListTypeQueryData::new, AppCustomListTypeQuery::new))
        );
    }

    @PostMapping("custom-list-type/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppCustomListTypeRef>>> findCustomListTypeRefsTreeByQuery(
            @RequestBody AppCustomListTypeQueryData query) {
        return foundList(() -> customTypes.findCustomListTypeRefsTreeByQuery(validateQuery(query, AppCustomListTypeQueryData::new, AppCustomListTypeQuery::new)));
    }

    @GetMapping("custom-list-type-node/{id}")
    public ResponseEntity<AppTreeNode<AppCustomListType>> findCustomListTypeNode(
            @PathVariable("id") String id) {
        return foundOptional(() -> customTypes.findCustomListTypeNode(id));
    }

    @PostMapping("custom-list-type/tree")
    public ResponseEntity<List<AppTreeNode<AppCustomListType>>> findCustomListTypesTreeByQuery(
            @RequestBody AppCustomListTypeQueryData query) {
        return foundList(() -> customTypes.findCustomListTypesTreeByQuery(validateQuery(query, AppCustomListTypeQueryData::new, AppCustomListTypeQuery::new)));
    }

    @PostMapping("custom-list-type/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<AppCustomListType>> findOrCreateCustomListType(
            @PathVariable("path") String path) {
        return createdDto(() -> customTypes.findOrCreateCustomListType(path));
    }
}
