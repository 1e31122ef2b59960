/*
 * Supplies the JPA repository for transfer types by tying the shared entity repository base to the
 * transfer-type domain, reference, query and JPA entity classes. Its queryBuilder override adds no
 * selectors and returns the base builder unchanged.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncTransferTypeRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncTransferType;
import net.obnevex.protos.expenses.infra.entity.FncTransferType;
import net.obnevex.protos.expenses.infra.query.FncTransferTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncTransferTypeRepo extends JpaAppEntityRepoBase<FncTransferType, FncTransferTypeRef, FncTransferTypeQuery, JpaFncTransferType>
        implements FncTransferTypeRepo {

    public JpaFncTransferTypeRepo() {
        super(FncTransferType.class, FncTransferTypeRef.class, FncTransferTypeQuery.class, JpaFncTransferType.class);
    }


    @Override
    public JpaQueryBuilder<FncTransferType, FncTransferTypeRef, FncTransferTypeQuery, JpaFncTransferType> queryBuilder(FncTransferTypeQuery q) {
        if (q == null) {
            // A fresh empty query replaces null, so the base builder gets a non-null query even
            // when callers pass none.
            q = new FncTransferTypeQuery();
        }
        return super.queryBuilder(q);
    }


}
