/*
 * Stores a persisted setting for customer pieces: whether VAT applies, which taxes to use and the
 * piece kind it covers. Lombok generates the accessors, toString and an equality that also
 * compares the fields inherited from AppEntity.
 */
package net.obnevex.protos.customers.invoices.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@TypeScriptModel("CustomerInvoices")
@AppPersistentEntity(module = "CustomerInvoices")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class InvcCustomerPieceConfig extends AppEntity {

    private boolean withVAT;
    private List<AccTaxRef> taxes;
    private InvcPieceKind pieceKind;

    public InvcCustomerPieceConfig() {
    }

    /**
     * Builds a lightweight reference to this entity through InvcCustomerPieceConfigRef.of instead
     * of exposing the full object.
     */
    @Override
    public InvcCustomerPieceConfigRef toRef() {
        return InvcCustomerPieceConfigRef.of(this);
    }

}
