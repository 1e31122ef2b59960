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
    @PulledUp
    private InvrProductService productService;
    @Autowired
    @PulledUp
    private InvrProductCategoryService productCategoryService;
    @Autowired
    @PulledUp
    private InvrProductTypeService invrProductTypeService;

    @Autowired
    @PulledUp
    private InvrProductUnitService invrProductUnitService;

    @Autowired
    @PulledUp
    private InvrProductsConfigModuleService configModuleService;
    @Autowired
    @PulledUp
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

}
