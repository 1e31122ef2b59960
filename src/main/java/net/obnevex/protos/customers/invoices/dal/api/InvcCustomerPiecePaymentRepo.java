/*
 * Data-access contract for customer piece payments; JpaInvcCustomerPiecePaymentRepo implements it
 * with JPA, and it declares nothing beyond what AppEntityRepo gives.
 */
package net.obnevex.protos.customers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;

public interface InvcCustomerPiecePaymentRepo extends AppEntityRepo<InvcCustomerPiecePayment, InvcCustomerPiecePaymentRef, InvcCustomerPiecePaymentQuery> {
}
