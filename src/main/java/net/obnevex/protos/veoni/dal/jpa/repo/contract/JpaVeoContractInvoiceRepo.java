/*
 * JPA repository for contract invoices. Its own code only extends the inherited query builder with
 * two reference filters and a date filter.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoContractInvoiceRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoContractInvoice;
import net.obnevex.protos.veoni.infra.entity.VeoContractInvoice;
import net.obnevex.protos.veoni.infra.query.VeoContractInvoiceQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractInvoiceRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoContractInvoiceRepo extends JpaAppEntityRepoBase<VeoContractInvoice, VeoContractInvoiceRef, VeoContractInvoiceQuery, JpaVeoContractInvoice>
        implements VeoContractInvoiceRepo {

    public JpaVeoContractInvoiceRepo() {
        super(VeoContractInvoice.class, VeoContractInvoiceRef.class, VeoContractInvoiceQuery.class, JpaVeoContractInvoice.class);
    }

    @Override
    public JpaQueryBuilder<VeoContractInvoice, VeoContractInvoiceRef, VeoContractInvoiceQuery, JpaVeoContractInvoice> queryBuilder(VeoContractInvoiceQuery q) {
        // A null query is replaced by an empty one before its getters are read.
        if (q == null) {
            q = new VeoContractInvoiceQuery();
        }

        // The customer attribute is filtered with the value of q.whereContract(), and
        // invcCustomerPiece with q.whereCustomerPiece(). The date attribute goes through an
        // instant date selector fed by q.whereDate().
        return super.queryBuilder(q)
                .whereRefQuerySelector("customer", q.whereContract())
                .whereRefQuerySelector("invcCustomerPiece", q.whereCustomerPiece())
                .whereInstantDateSelector("date", q.whereDate());
    }
}
