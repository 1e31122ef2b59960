package net.obnevex.protos.modules.products.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.model.InvrProductBuyOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductInventoryOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductSellOption;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("InvrProduct")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoInvrProduct extends MongoAppHomeEntity {
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private AppInstitutionSvcRef service;
    private AppUserRef responsible;
    private InvrProductCategoryRef category;
    private InvrProductTypeRef productType;
    private boolean serviceProduct;
    private String photo;
    private InvrProductBuyOption buy;
    private InvrProductSellOption sell;
    private InvrProductInventoryOption inventory;
    private boolean composed;
    private List<InvrProduct> components;
    private boolean metaProduct;
    private boolean implProduct;
    private boolean unitProduct;
    private InvrProductRef parentMetaProduct;
}
