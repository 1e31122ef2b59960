/*
 * Provides the MongoDB-backed repository for supplier piece payments. It inherits storage and
 * querying from MongoRepoBase, typed by the domain entity, its reference type, its query type and
 * the stored Mongo entity. queryBuilder adds payment-specific filters to the base builder.
 */
package net.obnevex.protos.suppliers.invoices.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPiecePaymentRepo;
import net.obnevex.protos.suppliers.invoices.dal.mongodb.entity.MongoInvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoInvcSupplierPiecePaymentRepo extends MongoRepoBase<
        InvcSupplierPiecePayment,
        InvcSupplierPiecePaymentRef,
        InvcSupplierPiecePaymentQuery,
        MongoInvcSupplierPiecePayment
        >
        implements InvcSupplierPiecePaymentRepo {

    /**
     * Starts from the base builder for q, then chains one selector per query field, each given the
     * matching accessor of q.
     */
    @Override
    public MongoQueryBuilderWithRepo<
            InvcSupplierPiecePayment,
            InvcSupplierPiecePaymentRef,
            InvcSupplierPiecePaymentQuery,
            MongoInvcSupplierPiecePayment
            >
    queryBuilder(InvcSupplierPiecePaymentQuery q
    ) {
        // A null query is replaced by an empty one so the accessor calls below cannot throw a
        // NullPointerException.
        if (q == null) {
            q = new InvcSupplierPiecePaymentQuery();
        }
        // Each string names a stored field of MongoInvcSupplierPiecePayment and must be kept in
        // step with that entity when a field is renamed; the payment type selector reads the
        // stored paymentStatus, and it, paymentMethod and supplierPiece are matched as references,
        // not values.
        return super.queryBuilder(q)
                .whereRefQuerySelector("paymentStatus", q.wherePaymentType())
                .whereRefQuerySelector("paymentMethod", q.wherePaymentMethod())
                .whereRefQuerySelector("supplierPiece", q.whereSupplierPiece())
                .whereStringQuerySelector("name", q.whereName())
                .whereInstantDateSelector("date", q.whereDate())
                ;
    }

    public MongoInvcSupplierPiecePaymentRepo() {
        // The four class tokens are passed in the same order as the base class's type parameters.
        super(InvcSupplierPiecePayment.class, InvcSupplierPiecePaymentRef.class, InvcSupplierPiecePaymentQuery.class, MongoInvcSupplierPiecePayment.class);
    }
}
