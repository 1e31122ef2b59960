package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSupplierPriceSetting;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSupplierPriceSetting; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSupplierPriceSettingRepo
        extends AppEntityRepo<VeoSupplierPriceSetting, VeoSupplierPriceSettingRef, VeoSupplierPriceSettingQuery> {
}
