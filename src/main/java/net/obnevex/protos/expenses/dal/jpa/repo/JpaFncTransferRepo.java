/*
 * Builds JPA queries for transfers on top of the shared entity repository base. queryBuilder takes
 * the base builder and narrows it by date, transfer type, status, institution and period. Each
 * criterion is read from the caller's query.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncTransferRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncTransfer;
import net.obnevex.protos.expenses.infra.entity.FncTransfer;
import net.obnevex.protos.expenses.infra.query.FncTransferQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransferRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncTransferRepo extends JpaAppEntityRepoBase<FncTransfer, FncTransferRef, FncTransferQuery, JpaFncTransfer>
        implements FncTransferRepo {

    /**
     * This is the no-argument constructor Spring uses. The tokens follow the order of the generic
     * arguments.
     */
    public JpaFncTransferRepo() {
        super(FncTransfer.class, FncTransferRef.class, FncTransferQuery.class, JpaFncTransfer.class);
    }


    @Override
    public JpaQueryBuilder<FncTransfer, FncTransferRef, FncTransferQuery, JpaFncTransfer> queryBuilder(FncTransferQuery q) {
        // Null becomes an empty query, so neither the base builder nor the whereX calls below
        // receive or dereference null.
        if (q == null) {
            q = new FncTransferQuery();
        }
        return super.queryBuilder(q)
                .whereInstantDateSelector("date", q.whereDate())
                .whereRefQuerySelector("transferType", q.whereTransferType())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("period", q.wherePeriod())
                ;
    }


}
