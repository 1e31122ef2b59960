/*
 * Spring repository for supplier piece payments, built on the shared JPA entity repository base.
 * The constructor hands the base the four classes it maps between, and queryBuilder extends the
 * base's query with payment-specific filters taken from the query object.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPiecePaymentRepo;
import net.obnevex.protos.suppliers.invoices.dal.jpa.entity.JpaInvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaInvcSupplierPiecePaymentRepo
        extends JpaAppEntityRepoBase<
        InvcSupplierPiecePayment,
        InvcSupplierPiecePaymentRef,
        InvcSupplierPiecePaymentQuery,
        JpaInvcSupplierPiecePayment
        > implements InvcSupplierPiecePaymentRepo {

    public JpaInvcSupplierPiecePaymentRepo() {
        // The class arguments follow the order of the generic parameters above: domain entity,
        // ref, query, then JPA entity.
        super(
                InvcSupplierPiecePayment.class,
                InvcSupplierPiecePaymentRef.class,
                InvcSupplierPiecePaymentQuery.class,
                JpaInvcSupplierPiecePayment.class
                );
    }

    @Override
    public JpaQueryBuilder<InvcSupplierPiecePayment, InvcSupplierPiecePaymentRef, InvcSupplierPiecePaymentQuery, JpaInvcSupplierPiecePayment> queryBuilder(InvcSupplierPiecePaymentQuery q) {
        // A null query is swapped for a fresh empty one, so the selector reads below never
        // dereference null.
        if (q == null) {
            q = new InvcSupplierPiecePaymentQuery();
        }
        // Each chained call pairs an entity attribute name with the matching query selector,
        // adding to whatever conditions the base builder already applied.
        return super.queryBuilder(q)
                .whereRefQuerySelector("paymentStatus",q.wherePaymentType())
                .whereRefQuerySelector("paymentMethod",q.wherePaymentMethod())
                .whereRefQuerySelector("supplierPiece",q.whereSupplierPiece())
                .whereStringQuerySelector("name",q.whereName())
                .whereInstantDateSelector("date",q.whereDate())
        ;
    }
}
