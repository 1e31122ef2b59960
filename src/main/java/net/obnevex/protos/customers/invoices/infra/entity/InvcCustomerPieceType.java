/*
 * Stores a persisted customer piece type: how its reference numbers are formatted, the last number
 * issued, whether its pieces affect inventory and accounts, and its piece kind. Lombok generates
 * the accessors and an equality that includes inherited fields.
 */
package net.obnevex.protos.customers.invoices.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

@TypeScriptModel("CustomerInvoices")
@AppPersistentEntity(module = "CustomerInvoices")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class InvcCustomerPieceType extends AppEntity {

    private String refNumberFormat;
    /**
     * This is a boxed Long, so it can be null, unlike the primitive flags below, which default to
     * false.
     */
    private Long lastNumber;
    private boolean affectsInventory;
    private boolean affectsAccounts;
    private InvcPieceKind pieceKind;

    public InvcCustomerPieceType() {
    }

    @Override
    public InvcCustomerPieceTypeRef toRef() {
        return InvcCustomerPieceTypeRef.of(this);
    }

}
