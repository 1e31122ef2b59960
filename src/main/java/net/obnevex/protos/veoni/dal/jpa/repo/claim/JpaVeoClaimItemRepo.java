/*
 * Repository for claim items backed by JPA. The base class does the storage work for the four
 * types passed to its constructor. This class only adds item-specific filters to the query builder
 * it inherits, on the inUse flag and the type enum.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.claim;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoClaimItemRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.claim.JpaVeoClaimItem;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoClaimItemRepo extends JpaAppEntityRepoBase<VeoClaimItem, VeoClaimItemRef, VeoClaimItemQuery, JpaVeoClaimItem>
        implements VeoClaimItemRepo {

    public JpaVeoClaimItemRepo() {
        super(VeoClaimItem.class, VeoClaimItemRef.class, VeoClaimItemQuery.class, JpaVeoClaimItem.class);
    }

    @Override
    public JpaQueryBuilder<VeoClaimItem, VeoClaimItemRef, VeoClaimItemQuery, JpaVeoClaimItem> queryBuilder(VeoClaimItemQuery q) {
        // A null query becomes a fresh empty one, so the selector getters below are never called
        // on null.
        if (q == null) {
            q = new VeoClaimItemQuery();
        }

        return super.queryBuilder(q)

                .whereBooleanQuerySelector("inUse", q.whereIsUse())
                .whereEnumQuerySelector("type", q.whereType())
        ;
    }
}
