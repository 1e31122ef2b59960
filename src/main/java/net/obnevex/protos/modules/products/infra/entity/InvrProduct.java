/*
 * Describes a stored product of the products module: who owns it (department, service, responsible
 * user), how it is classified (category, type), its photo, and its buy, sell and inventory
 * options. Links to other records are held as ref objects, while components hold whole InvrProduct
 * instances, so a composed product nests its parts. Lombok generates accessors, and equality adds
 * the inherited fields to those declared here.
 */
package net.obnevex.protos.modules.products.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;
import net.obnevex.protos.modules.products.infra.InvrProductsModuleId;
import net.obnevex.protos.modules.products.infra.model.InvrProductBuyOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductInventoryOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductSellOption;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

@TypeScriptModel(InvrProductsModuleId.NAME)
@AppPersistentEntity(module = InvrProductsModuleId.NAME, shortName = "product")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrProduct extends AppHomeEntity implements WithPhoto {
    private AppInstitutionDepartmentRef department;
    private AppInstitutionSvcRef service;
    private AppUserRef responsible;

    private InvrProductCategoryRef category;
    private InvrProductTypeRef productType;
    private boolean serviceProduct;
    @PhotoRef
    private String photo;

    private InvrProductBuyOption buy;
    private InvrProductSellOption sell;
    private InvrProductInventoryOption inventory;

    private boolean composed;
    /**
     * Holds nested products rather than refs, so the generated equality and hashing of a product
     * also walk through every component.
     */
    private List<InvrProduct> components;

    private boolean metaProduct;
    private boolean implProduct;
    private boolean unitProduct;
    /**
     * Holds a ref rather than the full product, so a product can point at its meta product without
     * nesting it.
     */
    private InvrProductRef parentMetaProduct;

    @Override
    public InvrProductRef toRef() {
        return InvrProductRef.of(this);
    }

    public InvrProduct() {
    }

}
