package net.obnevex.protos.inventory.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.dal.api.InvrProductStoreRepo;
import net.obnevex.protos.inventory.dal.jpa.entity.JpaInvrProductStore;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrProductStoreRepo extends JpaAppEntityRepoBase<InvrProductStore,InvrProductStoreRef,InvrProductStoreQuery,JpaInvrProductStore> implements InvrProductStoreRepo {

    public JpaInvrProductStoreRepo() {
        super(InvrProductStore.class, InvrProductStoreRef.class, InvrProductStoreQuery.class, JpaInvrProductStore.class);
    }

    @Override
    public JpaQueryBuilder<InvrProductStore, InvrProductStoreRef, InvrProductStoreQuery, JpaInvrProductStore> queryBuilder(InvrProductStoreQuery q1) {
        InvrProductStoreQuery q = q1 == null ? new InvrProductStoreQuery() : q1;
        return super.queryBuilder(q)
                .whereRefQuerySelector("product", q.whereProduct())
                .whereRefQuerySelector("store", q.whereStore())
                ;
    }
}
