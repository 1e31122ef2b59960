/*
 * Repository for supplier price settings on the generic JPA repository base, configured by the
 * constructor with the domain, reference, query and entity classes. queryBuilder extends the base
 * builder with reference filters on supplier and product and a numeric filter on price.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSupplierPriceSettingRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoSupplierPriceSetting;
import net.obnevex.protos.veoni.infra.entity.VeoSupplierPriceSetting;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSupplierPriceSettingRepo extends JpaAppEntityRepoBase<VeoSupplierPriceSetting, VeoSupplierPriceSettingRef, VeoSupplierPriceSettingQuery,
        JpaVeoSupplierPriceSetting> implements VeoSupplierPriceSettingRepo {
    public JpaVeoSupplierPriceSettingRepo() {
        super(VeoSupplierPriceSetting.class, VeoSupplierPriceSettingRef.class, VeoSupplierPriceSettingQuery.class, JpaVeoSupplierPriceSetting.class);
    }

    @Override
    public JpaQueryBuilder<VeoSupplierPriceSetting, VeoSupplierPriceSettingRef, VeoSupplierPriceSettingQuery, JpaVeoSupplierPriceSetting> queryBuilder(VeoSupplierPriceSettingQuery q) {
        // A null query is replaced by an empty one so the three where-calls below have an object
        // to read from.
        if(q==null){
            q=new VeoSupplierPriceSettingQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("supplier",q.whereSupplier())
                .whereRefQuerySelector("product",q.whereProduct())
                .whereDoubleQuerySelector("price",q.wherePrice())
                ;
    }
}
