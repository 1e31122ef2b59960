/*
 * Converts financial transactions to JPA entities and builds filtered queries over them. On
 * conversion, toJpa lets the base repository do the mapping, then fills in any embedded reference
 * or attachment that came back null. queryBuilder starts from the base builder and chains one
 * selector per query criterion. The bank-account criterion is matched against either the credit or
 * the debit account.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncTransactionRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncTransaction;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncTransactionRepo extends JpaAppEntityRepoBase<FncTransaction, FncTransactionRef, FncTransactionQuery, JpaFncTransaction> implements FncTransactionRepo {

    /**
     * Passes the domain, reference, query and JPA entity classes in the same order as the generic
     * parameters of the base class.
     */
    public JpaFncTransactionRepo() {
        super(FncTransaction.class, FncTransactionRef.class, FncTransactionQuery.class, JpaFncTransaction.class);
    }

    @Override
    public JpaFncTransaction toJpa(FncTransaction protosObject) {
        // After the base mapping, each null embedded field is replaced with a new empty
        // embeddable, so every embedded field of the returned entity is non-null.
        JpaFncTransaction j = super.toJpa(protosObject);
        if (j.getCreditAccount() == null) {
            j.setCreditAccount(new JpaAppEntityRefEmbeddable());
        }
        if (j.getMainAttachment() == null) {
            j.setMainAttachment(new JpaFsAttachmentEmbeddable());
        }
        if (j.getCreditAccountCurrency() == null) {
            j.setCreditAccountCurrency(new JpaAppEntityRefEmbeddable());
        }
        if (j.getDebitAccountCurrency() == null) {
            j.setDebitAccountCurrency(new JpaAppEntityRefEmbeddable());
        }
        if (j.getDebitAccount() == null) {
            j.setDebitAccount(new JpaAppEntityRefEmbeddable());
        }
        if (j.getTransactionType() == null) {
            j.setTransactionType(new JpaAppEntityRefEmbeddable());
        }
        return j;
    }

    @Override
    public JpaQueryBuilder<FncTransaction, FncTransactionRef, FncTransactionQuery, JpaFncTransaction> queryBuilder(FncTransactionQuery q0) {
        // A null query becomes an empty FncTransactionQuery, so callers may pass null.
        FncTransactionQuery q = q0;
        if (q == null) {
            q = new FncTransactionQuery();
        }
        // The lambda below needs an effectively final variable, and q cannot be one because it may
        // be reassigned above.
        FncTransactionQuery finalQ = q;
        // The bank-account selector is wrapped in an OR, so a transaction matches when the account
        // is its credit account or its debit account.
        return super.queryBuilder(q)
                .whereRefQuerySelector("ref", q.whereRef())
                .doWith(qb -> qb.whereCriteria(qb.tools().or(
                                qb.tools().whereRefQuerySelector("creditAccount", finalQ.whereBankAccount())
                                ,
                                qb.tools().whereRefQuerySelector("debitAccount", finalQ.whereBankAccount())
                        ))
                )
                .whereInstantDateSelector("date", q.whereDate())
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("period", q.wherePeriod())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("mode", q.whereMode())
                .whereRefQuerySelector("transactionType", q.whereTransactionType());
    }
}
