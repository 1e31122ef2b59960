/*
 * Repository contract for payment methods; it binds the generic entity repository to the
 * payment-method entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;

public interface InvcPaymentMethodRepo extends AppEntityRepo<InvcPaymentMethod, InvcPaymentMethodRef, InvcPaymentMethodQuery> {
}
