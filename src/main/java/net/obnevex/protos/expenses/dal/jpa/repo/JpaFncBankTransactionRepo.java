/*
 * Builds JPA queries for bank transactions on top of the shared entity repository base. The
 * constructor hands the base class its type tokens. queryBuilder starts from the base builder and
 * chains one selector per transaction field, each fed from the caller's query.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncBankTransactionRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncBankTransaction;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.infra.ref.FncBankTransactionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncBankTransactionRepo extends JpaAppEntityRepoBase<FncBankTransaction, FncBankTransactionRef, FncBankTransactionQuery, JpaFncBankTransaction>
        implements FncBankTransactionRepo {

    /**
     * Takes no arguments, so Spring can create the bean. The tokens follow the order of the
     * generic arguments.
     */
    public JpaFncBankTransactionRepo() {
        super(FncBankTransaction.class, FncBankTransactionRef.class, FncBankTransactionQuery.class, JpaFncBankTransaction.class);
    }


    @Override
    public JpaQueryBuilder<FncBankTransaction, FncBankTransactionRef, FncBankTransactionQuery, JpaFncBankTransaction> queryBuilder(FncBankTransactionQuery q) {
        // Swap null for an empty query first, since the base builder and each whereX call below
        // read q.
        if (q == null) {
            q = new FncBankTransactionQuery();
        }
        // Each selector kind matches the field it filters: string for the reference number, ref
        // for linked records, instant date for both dates, and enum for status and mode.
        return super.queryBuilder(q)
                .whereStringQuerySelector("refNumber", q.whereRefNumber())
                .whereRefQuerySelector("bankAccount", q.whereBankAccount())
                .whereInstantDateSelector("date", q.whereDate())
                .whereInstantDateSelector("valueDate", q.whereValueDate())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("mode", q.whereMode())
                .whereRefQuerySelector("institution", q.whereInstitution())
                ;
    }

}
