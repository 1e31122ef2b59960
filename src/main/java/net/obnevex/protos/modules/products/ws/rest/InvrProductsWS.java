package net.obnevex.protos.modules.products.ws.rest;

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
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProductCategory;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.entity.InvrProductUnit;
import net.obnevex.protos.modules.products.infra.model.InvrMinimalProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductCategoryQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductCategoryQueryData;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductQueryData;
import net.obnevex.protos.modules.products.infra.query.InvrProductTypeQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductTypeQueryData;
import net.obnevex.protos.modules.products.infra.query.InvrProductUnitQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductUnitQueryData;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;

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
@TypeScriptService("Products")
@TypeScriptAuthorized
@RequestMapping("/products")
@AppModuleWS(InvrProductsModule.class)
@Generated
public class InvrProductsWS extends AppModuleWSBase {
    @Autowired private InvrProductsModule products;

    public InvrProductsWS() {
        super("Products");
    }

    @PostMapping("product")
    public ResponseEntity<InvrProduct> addProduct(@RequestBody InvrProduct value) {
        return created(() -> products.addProduct(value));
    }

    @PutMapping("product")
    public ResponseEntity<InvrProduct> updateProduct(@RequestBody InvrProduct value) {
        return updated(() -> products.updateProduct(value));
    }

    @DeleteMapping("product/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProduct(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> products.removeProduct(id, removeStrategy));
    }

    @DeleteMapping("products")
    public ResponseEntity<Map<String, Boolean>> removeProducts(@RequestBody String[] ids) {
        return removed(() -> products.removeProducts(ids));
    }

    @GetMapping("product-ref/name/{name}")
    public ResponseEntity<InvrProductRef> findProductRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductRefByName(name));
    }

    @GetMapping("product/id-ref/{id}")
    public ResponseEntity<InvrProductRef> findProductRefById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductRefById(id));
    }

    @GetMapping("product/id/{id}")
    public ResponseEntity<InvrProduct> findProductById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductById(id));
    }

    @GetMapping("product/name/{name}")
    public ResponseEntity<InvrProduct> findProductByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductByName(name));
    }

    @PostMapping("product/find-products")
    public ResponseEntity<List<InvrMinimalProduct>> findProductByName(@RequestBody InvrProductQuery query) {
        return foundList(() -> products.getMinimalProducts(query));
    }

    @PostMapping("product/find-refs")
    public ResponseEntity<List<InvrProductRef>> findProductRefsByQuery(@RequestBody InvrProductQueryData query) {
        return foundList(() -> products.findProductRefsByQuery(validateQuery(query, InvrProductQueryData::new, InvrProductQuery::new)));
    }

    @PostMapping("product/find")
    public ResponseEntity<List<InvrProduct>> findProductsByQuery(@RequestBody InvrProductQueryData query) {
        return foundList(() -> products.findProductsByQuery(validateQuery(query, InvrProductQueryData::new, InvrProductQuery::new)));
    }

    @PostMapping("product/find/paginated")
    public ResponseEntity<AppPaginated<InvrProduct>> findPaginatedProductsByQuery(@RequestBody InvrProductQueryData query) {
        return found(() -> products.findPaginatedProductsByQuery(validateQuery(query, InvrProductQueryData::new, InvrProductQuery::new)));
    }

    @PostMapping("product/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvrProduct>> findOrCreateProduct(@PathVariable("path") String path) {
        return createdDto(() -> products.findOrCreateProduct(path));
    }

    @PostMapping("product-category")
    public ResponseEntity<InvrProductCategory> addProductCategory(@RequestBody InvrProductCategory value) {
        return created(() -> products.addProductCategory(value));
    }

    @PutMapping("product-category")
    public ResponseEntity<InvrProductCategory> updateProductCategory(@RequestBody InvrProductCategory value) {
        return updated(() -> products.updateProductCategory(value));
    }

    @DeleteMapping("product-category/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProductCategory(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> products.removeProductCategory(id, removeStrategy));
    }

    @DeleteMapping("product-categories")
    public ResponseEntity<Map<String, Boolean>> removeProductCategories(@RequestBody String[] ids) {
        return removed(() -> products.removeProductCategories(ids));
    }

    @GetMapping("product-category-ref/name/{name}")
    public ResponseEntity<InvrProductCategoryRef> findProductCategoryRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductCategoryRefByName(name));
    }

    @GetMapping("product-category/id-ref/{id}")
    public ResponseEntity<InvrProductCategoryRef> findProductCategoryRefById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductCategoryRefById(id));
    }

    @GetMapping("product-category/id/{id}")
    public ResponseEntity<InvrProductCategory> findProductCategoryById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductCategoryById(id));
    }

    @GetMapping("product-category/name/{name}")
    public ResponseEntity<InvrProductCategory> findProductCategoryByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductCategoryByName(name));
    }

    @PostMapping("product-category/find-refs")
    public ResponseEntity<List<InvrProductCategoryRef>> findProductCategoryRefsByQuery(@RequestBody InvrProductCategoryQueryData query) {
        return foundList(() -> products.findProductCategoryRefsByQuery(validateQuery(query, InvrProductCategoryQueryData::new, InvrProductCategoryQuery::new)));
    }

    @PostMapping("product-category/find")
    public ResponseEntity<List<InvrProductCategory>> findProductCategoriesByQuery(@RequestBody InvrProductCategoryQueryData query) {
        return foundList(() -> products.findProductCategoriesByQuery(validateQuery(query, InvrProductCategoryQueryData::new, InvrProductCategoryQuery::new)));
    }

    @PostMapping("product-category/find/paginated")
    public ResponseEntity<AppPaginated<InvrProductCategory>> findPaginatedProductCategoriesByQuery(@RequestBody InvrProductCategoryQueryData query) {
        return found(() -> products.findPaginatedProductCategoriesByQuery(validateQuery(query, InvrProductCategoryQueryData::new, InvrProductCategoryQuery::new)));
    }

    @PostMapping("product-category/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<InvrProductCategory>> findOrCreateProductCategory(@PathVariable("id") String id) {
        return createdDto(() -> products.findOrCreateProductCategory(id));
    }

    @PostMapping("product-category/tree-refs")
    public ResponseEntity<List<AppTreeNode<InvrProductCategoryRef>>> findExpenseTypeRefsTreeByQuery(@RequestBody InvrProductCategoryQueryData query) {
        return foundList(() -> products.findProductCategoryRefsTreeByQuery(validateQuery(query, InvrProductCategoryQueryData::new, InvrProductCategoryQuery::new)));
    }

    @GetMapping("product-category-node/{id}")
    public ResponseEntity<AppTreeNode<InvrProductCategory>> findExpenseTypeNode(@PathVariable("id") String path) {
        return foundOptional(() -> products.findProductCategoryNode(path));
    }

    @PostMapping("product-category/tree")
    public ResponseEntity<List<AppTreeNode<InvrProductCategory>>> findExpenseTypesTreeByQuery(@RequestBody InvrProductCategoryQueryData query) {
        return foundList(() -> products.findProductCategoriesTreeByQuery(validateQuery(query, InvrProductCategoryQueryData::new, InvrProductCategoryQuery::new)));
    }

    @PostMapping("product-type")
    public ResponseEntity<InvrProductType> addProductType(@RequestBody InvrProductType value) {
        return created(() -> products.addProductType(value));
    }

    @PutMapping("product-type")
    public ResponseEntity<InvrProductType> updateProductType(@RequestBody InvrProductType value) {
        return updated(() -> products.updateProductType(value));
    }

    @DeleteMapping("product-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProductType(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> products.removeProductType(id, removeStrategy));
    }

    @DeleteMapping("product-types")
    public ResponseEntity<Map<String, Boolean>> removeProductTypes(@RequestBody String[] ids) {
        return removed(() -> products.removeProductTypes(ids));
    }

    @GetMapping("product-type-ref/name/{name}")
    public ResponseEntity<InvrProductTypeRef> findProductTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductTypeRefByName(name));
    }

    @GetMapping("product-type/id-ref/{id}")
    public ResponseEntity<InvrProductTypeRef> findProductTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductTypeRefById(id));
    }

    @GetMapping("product-type/id/{id}")
    public ResponseEntity<InvrProductType> findProductTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductTypeById(id));
    }

    @GetMapping("product-type/name/{name}")
    public ResponseEntity<InvrProductType> findProductTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductTypeByName(name));
    }

    @PostMapping("product-type/find-refs")
    public ResponseEntity<List<InvrProductTypeRef>> findProductTypeRefsByQuery(@RequestBody InvrProductTypeQueryData query) {
        return foundList(() -> products.findProductTypeRefsByQuery(validateQuery(query, InvrProductTypeQueryData::new, InvrProductTypeQuery::new)));
    }

    @PostMapping("product-type/find")
    public ResponseEntity<List<InvrProductType>> findProductTypesByQuery(@RequestBody InvrProductTypeQueryData query) {
        return foundList(() -> products.findProductTypesByQuery(validateQuery(query, InvrProductTypeQueryData::new, InvrProductTypeQuery::new)));
    }

    @PostMapping("product-type/find/paginated")
    public ResponseEntity<AppPaginated<InvrProductType>> findPaginatedProductTypesByQuery(@RequestBody InvrProductTypeQueryData query) {
        return found(() -> products.findPaginatedProductTypesByQuery(validateQuery(query, InvrProductTypeQueryData::new, InvrProductTypeQuery::new)));
    }

    @PostMapping("product-type/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvrProductType>> findOrCreateProductType(@PathVariable("path") String path) {
        return createdDto(() -> products.findOrCreateProductType(path));
    }

    @PostMapping("product-unit")
    public ResponseEntity<InvrProductUnit> addProductUnit(@RequestBody InvrProductUnit value) {
        return created(() -> products.addProductUnit(value));
    }

    @PutMapping("product-unit")
    public ResponseEntity<InvrProductUnit> updateProductUnit(@RequestBody InvrProductUnit value) {
        return updated(() -> products.updateProductUnit(value));
    }

    @DeleteMapping("product-unit/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProductUnit(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> products.removeProductUnit(id, removeStrategy));
    }

    @DeleteMapping("product-units")
    public ResponseEntity<Map<String, Boolean>> removeProductUnits(@RequestBody String[] ids) {
        return removed(() -> products.removeProductUnits(ids));
    }

    @GetMapping("product-unit-ref/name/{name}")
    public ResponseEntity<InvrProductUnitRef> findProductUnitRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductUnitRefByName(name));
    }

    @GetMapping("product-unit/id-ref/{id}")
    public ResponseEntity<InvrProductUnitRef> findProductUnitRefById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductUnitRefById(id));
    }

    @GetMapping("product-unit/id/{id}")
    public ResponseEntity<InvrProductUnit> findProductUnitById(@PathVariable("id") String id) {
        return foundOptional(() -> products.findProductUnitById(id));
    }

    @GetMapping("product-unit/name/{name}")
    public ResponseEntity<InvrProductUnit> findProductUnitByName(@PathVariable("name") String name) {
        return foundOptional(() -> products.findProductUnitByName(name));
    }

    @PostMapping("product-unit/find-refs")
    public ResponseEntity<List<InvrProductUnitRef>> findProductUnitRefsByQuery(@RequestBody InvrProductUnitQueryData query) {
        return foundList(() -> products.findProductUnitRefsByQuery(validateQuery(query, InvrProductUnitQueryData::new, InvrProductUnitQuery::new)));
    }

    @PostMapping("product-unit/find")
    public ResponseEntity<List<InvrProductUnit>> findProductUnitsByQuery(@RequestBody InvrProductUnitQueryData query) {
        return foundList(() -> products.findProductUnitsByQuery(validateQuery(query, InvrProductUnitQueryData::new, InvrProductUnitQuery::new)));
    }

    @PostMapping("product-unit/find/paginated")
    public ResponseEntity<AppPaginated<InvrProductUnit>> findPaginatedProductUnitsByQuery(@RequestBody InvrProductUnitQueryData query) {
        return found(() -> products.findPaginatedProductUnitsByQuery(validateQuery(query, InvrProductUnitQueryData::new, InvrProductUnitQuery::new)));
    }

    @PostMapping("product-unit/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvrProductUnit>> findOrCreateProductUnit(@PathVariable("path") String path) {
        return createdDto(() -> products.findOrCreateProductUnit(path));
    }

    @PostMapping("product-type/product/find-ref")
    public ResponseEntity<InvrProductTypeRef> findProductTypeByProductRef(@RequestBody InvrProductRef productRef) {
        return found(() -> products.findProductTypeByProductRef(productRef));
    }

}
