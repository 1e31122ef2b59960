/*
 * Persistent entity recording an invoice under a customer contract. It holds a contract reference,
 * a reference to the customer piece from the customers invoicing package, and the invoice date.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoContractInvoiceRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoContractInvoice extends AppEntity {
    /**
     * Although named customer, this field holds the customer contract reference, not a customer
     * reference.
     */
    private VeoCustomerContractRef customer;
    private InvcCustomerPieceRef invcCustomerPiece;
    private LocalDate date;

    @Override
    public VeoContractInvoiceRef toRef() {
        return VeoContractInvoiceRef.of(this);
    }

}
