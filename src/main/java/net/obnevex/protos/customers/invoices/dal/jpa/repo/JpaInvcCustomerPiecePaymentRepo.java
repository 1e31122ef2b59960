/*
 * Spring repository for customer piece payments: it ties the domain payment, its ref and query
 * types to the JPA entity, and turns a payment query into JPA conditions. The constructor gives
 * the base class its types, and queryBuilder adds payment-specific filters to the builder the base
 * class makes.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPiecePaymentRepo;
import net.obnevex.protos.customers.invoices.dal.jpa.entity.JpaInvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaInvcCustomerPiecePaymentRepo
        extends JpaAppEntityRepoBase<InvcCustomerPiecePayment, InvcCustomerPiecePaymentRef, InvcCustomerPiecePaymentQuery, JpaInvcCustomerPiecePayment>
        implements InvcCustomerPiecePaymentRepo {

    /**
     * The four classes are passed in the same order as the generic parameters of the base class.
     */
    public JpaInvcCustomerPiecePaymentRepo() {
        super(InvcCustomerPiecePayment.class, InvcCustomerPiecePaymentRef.class, InvcCustomerPiecePaymentQuery.class,
                JpaInvcCustomerPiecePayment.class);
    }

    @Override
    public JpaQueryBuilder<InvcCustomerPiecePayment, InvcCustomerPiecePaymentRef, InvcCustomerPiecePaymentQuery, JpaInvcCustomerPiecePayment> queryBuilder(InvcCustomerPiecePaymentQuery q) {
        // A null query becomes an empty one, since the selector getters below are called on q.
        if (q == null) {
            q = new InvcCustomerPiecePaymentQuery();
        }
        // The query's payment type selector filters the paymentStatus path, and its customer piece
        // selector filters the customerPiece path.
        return super.queryBuilder(q)
                .whereRefQuerySelector("paymentStatus", q.wherePaymentType())
                .whereRefQuerySelector("customerPiece", q.whereCustomerPiece())
                ;
    }
}
