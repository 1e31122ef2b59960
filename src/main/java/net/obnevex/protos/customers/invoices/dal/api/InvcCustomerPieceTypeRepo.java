/*
 * Data-access contract for customer piece types that fixes the entity, reference and query types
 * AppEntityRepo works with, and declares no methods of its own.
 */
package net.obnevex.protos.customers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;

public interface InvcCustomerPieceTypeRepo extends AppEntityRepo<InvcCustomerPieceType, InvcCustomerPieceTypeRef, InvcCustomerPieceTypeQuery> {
}
