package net.obnevex.protos.modules.products.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProductCategory;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.entity.InvrProductUnit;
import net.obnevex.protos.modules.products.infra.model.InvrMinimalProduct;
import net.obnevex.protos.modules.products.infra.model.InvrProductsConfigModel;
import net.obnevex.protos.modules.products.infra.query.InvrProductCategoryQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductTypeQuery;
import net.obnevex.protos.modules.products.infra.query.InvrProductUnitQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.modules.products.service.impl.Business.InvrProductsBusiness;
import net.obnevex.protos.modules.products.service.impl.entity.InvrProductCategoryService;
import net.obnevex.protos.modules.products.service.impl.entity.InvrProductService;
import net.obnevex.protos.modules.products.service.impl.entity.InvrProductTypeService;
import net.obnevex.protos.modules.products.service.impl.entity.InvrProductUnitService;
import net.obnevex.protos.modules.products.service.impl.entity.InvrProductsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each shown method forwards to one injected service unchanged, so lookup and query rules live in
 * those services. The module and dependency names are plain strings, so renaming a module
 * elsewhere means updating them here too.
 */
@AppModule(name = "Products"
        , dependencies = "Institutions"
        , recommendedDependencies = "Taxes"
        , prefix = "App"
        , moduleType = AppModuleType.MAIN
)
@PulledUp
public class InvrProductsModuleImpl implements InvrProductsModule {

    /**
     * Spring injects these fields after construction, so none of them can be used from a
     * constructor.
     */
    @Autowired
    private InvrProductService productService;
    @Autowired
    private InvrProductCategoryService productCategoryService;
    @Autowired
    private InvrProductTypeService invrProductTypeService;

    @Autowired
    private InvrProductUnitService invrProductUnitService;

    @Autowired
    private InvrProductsConfigModuleService configModuleService;
    @Autowired
    private InvrProductsBusiness productsBusiness;

    @Override
    public NOptional<InvrProduct> findProductById(String id) {
        // The result is an NOptional, so callers check whether it is present instead of testing
        // for null.
        return productService.findProductById(id);
    }

    @Override
    public List<InvrProduct> findProductsByQuery(InvrProductQuery query) {
        return productService.findProductsByQuery(query);
    }

    @Override
    public NOptional<InvrProductType> findProductTypeById(String id) {
        return invrProductTypeService.findProductTypeById(id);
    }

    /**
     * Units are looked up by a reference object, unlike products and types, which take a string
     * id.
     */
    @Override
    public NOptional<InvrProductUnit> findProductUnitByRef(InvrProductUnitRef ref) {
        return invrProductUnitService.findProductUnitByRef(ref);
    }

    @Override
    @Generated
    public InvrProduct addProduct(InvrProduct value) {
        return productService.addProduct(value);
    }

    @Override
    @Generated
    public InvrProduct updateProduct(InvrProduct value) {
        return productService.updateProduct(value);
    }

    @Override
    @Generated
    public boolean removeProduct(String id, RemoveStrategy removeStrategy) {
        return productService.removeProduct(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeProducts(String[] ids) {
        return productService.removeProducts(ids);
    }

    @Override
    @Generated
    public NOptional<InvrProductRef> findProductRefByName(String name) {
        return productService.findProductRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrProductRef> findProductRefById(String id) {
        return productService.findProductRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrProduct> findProductByRef(InvrProductRef ref) {
        return productService.findProductByRef(ref);
    }

    @Override
    @Generated
    public NOptional<InvrProduct> findProductByName(String name) {
        return productService.findProductByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrProduct> findProductByShortName(String name) {
        return productService.findProductByShortName(name);
    }

    @Override
    @Generated
    public List<InvrProductRef> findProductRefsByQuery(InvrProductQuery query) {
        return productService.findProductRefsByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrProduct> findPaginatedProductsByQuery(InvrProductQuery query) {
        return productService.findPaginatedProductsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<InvrProduct> findOrCreateProduct(String idOrName) {
        return productService.findOrCreateProduct(idOrName);
    }

    @Override
    @Generated
    public List<InvrMinimalProduct> getMinimalProducts(InvrProductQuery query) {
        return productsBusiness.getMinimalProducts(query);
    }

    @Override
    @Generated
    public InvrProductCategory addProductCategory(InvrProductCategory value) {
        return productCategoryService.addProductCategory(value);
    }

    @Override
    @Generated
    public InvrProductCategory updateProductCategory(InvrProductCategory value) {
        return productCategoryService.updateProductCategory(value);
    }

    @Override
    @Generated
    public boolean removeProductCategory(String id, RemoveStrategy removeStrategy) {
        return productCategoryService.removeProductCategory(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeProductCategories(String[] ids) {
        return productCategoryService.removeProductCategories(ids);
    }

    @Override
    @Generated
    public NOptional<InvrProductCategoryRef> findProductCategoryRefByName(String name) {
        return productCategoryService.findProductCategoryRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrProductCategoryRef> findProductCategoryRefById(String id) {
        return productCategoryService.findProductCategoryRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrProductCategory> findProductCategoryById(String id) {
        return productCategoryService.findProductCategoryById(id);
    }

    @Override
    @Generated
    public NOptional<InvrProductCategory> findProductCategoryByName(String name) {
        return productCategoryService.findProductCategoryByName(name);
    }

    @Override
    @Generated
    public List<InvrProductCategoryRef> findProductCategoryRefsByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoryRefsByQuery(query);
    }

    @Override
    @Generated
    public List<InvrProductCategory> findProductCategoriesByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoriesByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrProductCategory> findPaginatedProductCategoriesByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findPaginatedProductCategoriesByQuery(query);
    }

    @Override
    @Generated
    public List<AppTreeNode<InvrProductCategoryRef>> findProductCategoryRefsTreeByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoryRefsTreeByQuery(query);
    }

    @Override
    @Generated
    public NOptional<AppTreeNode<InvrProductCategory>> findProductCategoryNode(String id) {
        return productCategoryService.findProductCategoryNode(id);
    }

    @Override
    @Generated
    public List<AppTreeNode<InvrProductCategory>> findProductCategoriesTreeByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoriesTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<InvrProductCategory> findOrCreateProductCategory(String path) {
        return productCategoryService.findOrCreateProductCategory(path);
    }

    @Override
    @Generated
    public InvrProductType addProductType(InvrProductType value) {
        return invrProductTypeService.addProductType(value);
    }

    @Override
    @Generated
    public InvrProductType updateProductType(InvrProductType value) {
        return invrProductTypeService.updateProductType(value);
    }

    @Override
    @Generated
    public boolean removeProductType(String id, RemoveStrategy removeStrategy) {
        return invrProductTypeService.removeProductType(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeProductTypes(String[] ids) {
        return invrProductTypeService.removeProductTypes(ids);
    }

    @Override
    @Generated
    public NOptional<InvrProductTypeRef> findProductTypeRefByName(String name) {
        return invrProductTypeService.findProductTypeRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrProductTypeRef> findProductTypeRefById(String id) {
        return invrProductTypeService.findProductTypeRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrProductType> findProductTypeByName(String name) {
        return invrProductTypeService.findProductTypeByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrProductType> findProductTypeByShortName(String name) {
        return invrProductTypeService.findProductTypeByShortName(name);
    }

    @Override
    @Generated
    public List<InvrProductTypeRef> findProductTypeRefsByQuery(InvrProductTypeQuery query) {
        return invrProductTypeService.findProductTypeRefsByQuery(query);
    }

    @Override
    @Generated
    public List<InvrProductType> findProductTypesByQuery(InvrProductTypeQuery query) {
        return invrProductTypeService.findProductTypesByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrProductType> findPaginatedProductTypesByQuery(InvrProductTypeQuery query) {
        return invrProductTypeService.findPaginatedProductTypesByQuery(query);
    }

    @Override
    @Generated
    public NCreated<InvrProductType> findOrCreateProductType(String idOrName) {
        return invrProductTypeService.findOrCreateProductType(idOrName);
    }

    @Override
    @Generated
    public InvrProductTypeRef findProductTypeByProductRef(InvrProductRef productRef) {
        return productsBusiness.findProductTypeByProductRef(productRef);
    }

    @Override
    @Generated
    public InvrProductUnit addProductUnit(InvrProductUnit value) {
        return invrProductUnitService.addProductUnit(value);
    }

    @Override
    @Generated
    public InvrProductUnit updateProductUnit(InvrProductUnit value) {
        return invrProductUnitService.updateProductUnit(value);
    }

    @Override
    @Generated
    public boolean removeProductUnit(String id, RemoveStrategy removeStrategy) {
        return invrProductUnitService.removeProductUnit(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeProductUnits(String[] ids) {
        return invrProductUnitService.removeProductUnits(ids);
    }

    @Override
    @Generated
    public NOptional<InvrProductUnitRef> findProductUnitRefByName(String name) {
        return invrProductUnitService.findProductUnitRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrProductUnitRef> findProductUnitRefById(String id) {
        return invrProductUnitService.findProductUnitRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrProductUnit> findProductUnitById(String id) {
        return invrProductUnitService.findProductUnitById(id);
    }

    @Override
    @Generated
    public NOptional<InvrProductUnit> findProductUnitByName(String name) {
        return invrProductUnitService.findProductUnitByName(name);
    }

    @Override
    @Generated
    public List<InvrProductUnitRef> findProductUnitRefsByQuery(InvrProductUnitQuery query) {
        return invrProductUnitService.findProductUnitRefsByQuery(query);
    }

    @Override
    @Generated
    public List<InvrProductUnit> findProductUnitsByQuery(InvrProductUnitQuery query) {
        return invrProductUnitService.findProductUnitsByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrProductUnit> findPaginatedProductUnitsByQuery(InvrProductUnitQuery query) {
        return invrProductUnitService.findPaginatedProductUnitsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<InvrProductUnit> findOrCreateProductUnit(String idOrName) {
        return invrProductUnitService.findOrCreateProductUnit(idOrName);
    }

}
