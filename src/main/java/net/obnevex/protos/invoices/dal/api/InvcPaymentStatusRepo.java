/*
 * Repository contract for payment statuses; it binds the generic entity repository to the
 * payment-status entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;

public interface InvcPaymentStatusRepo extends AppEntityRepo<InvcPaymentStatus, InvcPaymentStatusRef, InvcPaymentStatusQuery> {
}
