/*
 * Data-access contract for customer piece configs that fixes the entity, reference and query types
 * AppEntityRepo works with, and declares no methods of its own.
 */
package net.obnevex.protos.customers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;

public interface InvcCustomerPieceConfigRepo extends AppEntityRepo<InvcCustomerPieceConfig, InvcCustomerPieceConfigRef, InvcCustomerPieceConfigQuery> {
}
