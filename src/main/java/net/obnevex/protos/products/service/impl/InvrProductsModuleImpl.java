/*
 * Exposes the Products module API by forwarding every call, unchanged, to one of five injected
 * entity services or to the business helper, with no logic, validation or state of its own.
 * Products, categories, types and units each get add, update, remove and batch remove, lookups by
 * id, name or ref, query searches and find-or-create. Module configuration has its own read and
 * update pair. Results, including empty optionals and removal maps, come back exactly as the
 * service produced them, so any rule on input or output lives in those services.
 */
package net.obnevex.protos.products.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.products.infra.entity.InvrProduct;
import net.obnevex.protos.products.infra.entity.InvrProductCategory;
import net.obnevex.protos.products.infra.entity.InvrProductType;
import net.obnevex.protos.products.infra.entity.InvrProductUnit;
import net.obnevex.protos.products.infra.model.InvrProductsConfigModel;
import net.obnevex.protos.products.infra.query.InvrProductCategoryQuery;
import net.obnevex.protos.products.infra.query.InvrProductQuery;
import net.obnevex.protos.products.infra.query.InvrProductTypeQuery;
import net.obnevex.protos.products.infra.query.InvrProductUnitQuery;
import net.obnevex.protos.products.infra.ref.InvrProductCategoryRef;
import net.obnevex.protos.products.infra.ref.InvrProductRef;
import net.obnevex.protos.products.infra.ref.InvrProductTypeRef;
import net.obnevex.protos.products.infra.ref.InvrProductUnitRef;
import net.obnevex.protos.products.service.api.InvrProductsModule;
import net.obnevex.protos.products.service.impl.Business.InvrProductsBusiness;
import net.obnevex.protos.products.service.impl.entity.InvrProductCategoryService;
import net.obnevex.protos.products.service.impl.entity.InvrProductService;
import net.obnevex.protos.products.service.impl.entity.InvrProductTypeService;
import net.obnevex.protos.products.service.impl.entity.InvrProductUnitService;
import net.obnevex.protos.products.service.impl.entity.InvrProductsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
        name = "Products",
        dependencies = "Institutions",
        prefix = "App",
        recommendedDependencies = "Taxes",
        moduleType = AppModuleType.MAIN)
@PulledUp
public class InvrProductsModuleImpl implements InvrProductsModule {

    /**
     * Used only by the product methods; each of the other entity services below is likewise used
     * only by its own group of forwarding methods.
     */
    @Autowired
    private InvrProductService productService;
    @Autowired
    private InvrProductCategoryService productCategoryService;
    /**
     * Type lookups are also reached indirectly, since productsBusiness calls findProductTypeById
     * back on this module.
     */
    @Autowired
    private InvrProductTypeService invrProductTypeService;
    @Autowired
    private InvrProductUnitService invrProductUnitService;
    /**
     * Backs only findModuleConfig and updateModuleConfig.
     */
    @Autowired
    private InvrProductsConfigModuleService configModuleService;

    /**
     * Injected eagerly here, while the helper takes this module back through a lazy reference;
     * that asymmetry is what lets the two beans depend on each other.
     */
    @Autowired
    private InvrProductsBusiness productsBusiness;

    /**
     * Returns the service's result rather than the argument, so callers should keep the returned
     * entity.
     */
    public InvrProduct addProduct(InvrProduct value) {
        return productService.addProduct(value);
    }

    public InvrProduct updateProduct(InvrProduct value) {
        return productService.updateProduct(value);
    }

    /**
     * The RemoveStrategy is passed through untouched, and the boolean outcome is whatever the
     * product service decides.
     */
    public boolean removeProduct(String id, RemoveStrategy removeStrategy) {
        return productService.removeProduct(id, removeStrategy);
    }

    /**
     * Batch removal takes no RemoveStrategy, unlike the single-id form; the per-entry outcome map
     * is returned as built by the service.
     */
    public Map<String, Boolean> removeProducts(String[] ids) {
        return productService.removeProducts(ids);
    }

    public NOptional<InvrProductRef> findProductRefByName(String name) {
        return productService.findProductRefByName(name);
    }

    public NOptional<InvrProductRef> findProductRefById(String id) {
        return productService.findProductRefById(id);
    }

    /**
     * Also called back by InvrProductsBusiness, through the lazily injected module, when resolving
     * a product's type.
     */
    @Override
    public NOptional<InvrProduct> findProductById(String id) {
        return productService.findProductById(id);
    }

    /**
     * Resolves a ref to the full entity, the reverse of the ref lookups above.
     */
    public NOptional<InvrProduct> findProductByRef(InvrProductRef ref) {
        return productService.findProductByRef(ref);
    }

    public NOptional<InvrProduct> findProductByName(String name) {
        return productService.findProductByName(name);
    }

    public NOptional<InvrProduct> findProductByShortName(String name) {
        return productService.findProductByShortName(name);
    }

    /**
     * Returns lightweight refs for the query, while the next method returns full entities for the
     * same kind of query.
     */
    public List<InvrProductRef> findProductRefsByQuery(InvrProductQuery query) {
        return productService.findProductRefsByQuery(query);
    }

    public List<InvrProduct> findProductsByQuery(InvrProductQuery query) {
        return productService.findProductsByQuery(query);
    }

    /**
     * The created-or-found result and its wrapper are decided entirely by the product service;
     * this method only forwards the single idOrName string.
     */
    public NCreated<InvrProduct> findOrCreateProduct(String idOrName) {
        return productService.findOrCreateProduct(idOrName);
    }

    public InvrProductCategory addProductCategory(InvrProductCategory value) {
        return productCategoryService.addProductCategory(value);
    }

    public InvrProductCategory updateProductCategory(InvrProductCategory value) {
        return productCategoryService.updateProductCategory(value);
    }

    public boolean removeProductCategory(String id, RemoveStrategy removeStrategy) {
        return productCategoryService.removeProductCategory(id, removeStrategy);
    }

    public Map<String, Boolean> removeProductCategories(String[] ids) {
        return productCategoryService.removeProductCategories(ids);
    }

    public NOptional<InvrProductCategoryRef> findProductCategoryRefByName(String name) {
        return productCategoryService.findProductCategoryRefByName(name);
    }

    public NOptional<InvrProductCategoryRef> findProductCategoryRefById(String id) {
        return productCategoryService.findProductCategoryRefById(id);
    }

    public NOptional<InvrProductCategory> findProductCategoryById(String id) {
        return productCategoryService.findProductCategoryById(id);
    }

    public NOptional<InvrProductCategory> findProductCategoryByRef(InvrProductCategoryRef ref) {
        return productCategoryService.findProductCategoryByRef(ref);
    }

    public NOptional<InvrProductCategory> findProductCategoryByName(String name) {
        return productCategoryService.findProductCategoryByName(name);
    }

    public List<InvrProductCategoryRef> findProductCategoryRefsByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoryRefsByQuery(query);
    }

    public List<InvrProductCategory> findProductCategoriesByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoriesByQuery(query);
    }

    /**
     * Returns category refs arranged as tree nodes, the hierarchical form of the flat ref query
     * above.
     */
    public List<AppTreeNode<InvrProductCategoryRef>> findProductCategoryRefsTreeByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoryRefsTreeByQuery(query);
    }

    /**
     * Looks up one category by id as a tree node, returning an empty optional when the service
     * finds nothing.
     */
    public NOptional<AppTreeNode<InvrProductCategory>> findProductCategoryNode(String id) {
        return productCategoryService.findProductCategoryNode(id);
    }

    /**
     * Same tree shape as the ref version but carrying full category entities.
     */
    public List<AppTreeNode<InvrProductCategory>> findProductCategoriesTreeByQuery(InvrProductCategoryQuery query) {
        return productCategoryService.findProductCategoriesTreeByQuery(query);
    }

    /**
     * Categories take a path here, unlike the idOrName argument used by the product, type and unit
     * find-or-create methods.
     */
    public NCreated<InvrProductCategory> findOrCreateProductCategory(String path) {
        return productCategoryService.findOrCreateProductCategory(path);
    }

    public InvrProductType addProductType(InvrProductType value) {
        return invrProductTypeService.addProductType(value);
    }

    public InvrProductType updateProductType(InvrProductType value) {
        return invrProductTypeService.updateProductType(value);
    }

    public boolean removeProductType(String id, RemoveStrategy removeStrategy) {
        return invrProductTypeService.removeProductType(id, removeStrategy);
    }

    public Map<String, Boolean> removeProductTypes(String[] ids) {
        return invrProductTypeService.removeProductTypes(ids);
    }

    public NOptional<InvrProductTypeRef> findProductTypeRefByName(String name) {
        return invrProductTypeService.findProductTypeRefByName(name);
    }

    public NOptional<InvrProductTypeRef> findProductTypeRefById(String id) {
        return invrProductTypeService.findProductTypeRefById(id);
    }

    /**
     * Second call target of InvrProductsBusiness: after reading a product's type id it loads the
     * type through this method.
     */
    @Override
    public NOptional<InvrProductType> findProductTypeById(String id) {
        return invrProductTypeService.findProductTypeById(id);
    }

    public NOptional<InvrProductType> findProductTypeByRef(InvrProductTypeRef ref) {
        return invrProductTypeService.findProductTypeByRef(ref);
    }

    public NOptional<InvrProductType> findProductTypeByName(String name) {
        return invrProductTypeService.findProductTypeByName(name);
    }

    /**
     * Short-name lookup exists only for products and types; categories and units have no such
     * method here.
     */
    public NOptional<InvrProductType> findProductTypeByShortName(String name) {
        return invrProductTypeService.findProductTypeByShortName(name);
    }

    public List<InvrProductTypeRef> findProductTypeRefsByQuery(InvrProductTypeQuery query) {
        return invrProductTypeService.findProductTypeRefsByQuery(query);
    }

    public List<InvrProductType> findProductTypesByQuery(InvrProductTypeQuery query) {
        return invrProductTypeService.findProductTypesByQuery(query);
    }

    public NCreated<InvrProductType> findOrCreateProductType(String idOrName) {
        return invrProductTypeService.findOrCreateProductType(idOrName);
    }

    /**
     * Units follow the same forwarding pattern as products and types, all through the unit
     * service.
     */
    public InvrProductUnit addProductUnit(InvrProductUnit value) {
        return invrProductUnitService.addProductUnit(value);
    }

    public InvrProductUnit updateProductUnit(InvrProductUnit value) {
        return invrProductUnitService.updateProductUnit(value);
    }

    public boolean removeProductUnit(String id, RemoveStrategy removeStrategy) {
        return invrProductUnitService.removeProductUnit(id, removeStrategy);
    }

    public Map<String, Boolean> removeProductUnits(String[] ids) {
        return invrProductUnitService.removeProductUnits(ids);
    }

    public NOptional<InvrProductUnitRef> findProductUnitRefByName(String name) {
        return invrProductUnitService.findProductUnitRefByName(name);
    }

    public NOptional<InvrProductUnitRef> findProductUnitRefById(String id) {
        return invrProductUnitService.findProductUnitRefById(id);
    }

    public NOptional<InvrProductUnit> findProductUnitById(String id) {
        return invrProductUnitService.findProductUnitById(id);
    }

    public NOptional<InvrProductUnit> findProductUnitByRef(InvrProductUnitRef ref) {
        return invrProductUnitService.findProductUnitByRef(ref);
    }

    public NOptional<InvrProductUnit> findProductUnitByName(String name) {
        return invrProductUnitService.findProductUnitByName(name);
    }

    public List<InvrProductUnitRef> findProductUnitRefsByQuery(InvrProductUnitQuery query) {
        return invrProductUnitService.findProductUnitRefsByQuery(query);
    }

    public List<InvrProductUnit> findProductUnitsByQuery(InvrProductUnitQuery query) {
        return invrProductUnitService.findProductUnitsByQuery(query);
    }

    /**
     * Whether a unit is created or found is decided by the unit service.
     */
    public NCreated<InvrProductUnit> findOrCreateProductUnit(String idOrName) {
        return invrProductUnitService.findOrCreateProductUnit(idOrName);
    }

    /**
     * The config model is replaced through the config service, and its returned model is passed
     * back to the caller.
     */
    public InvrProductsConfigModel updateModuleConfig(InvrProductsConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    /**
     * Takes no argument, since the module keeps a single configuration model.
     */
    public InvrProductsConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    /**
     * The only method not backed by an entity service: the helper calls findProductById and then
     * findProductTypeById back on this module, so control runs from module to business helper,
     * back to the module and then to the product and type services.
     */
    public InvrProductTypeRef findProductTypeByProductRef(InvrProductRef productRef) {
        return productsBusiness.findProductTypeByProductRef(productRef);
    }
}
