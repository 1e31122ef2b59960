/*
 * Holds a discount on a unit price: the user-entered value, a percent flag, and separate percent
 * and raw amounts.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;

@ForModule(InvcInvoicesModuleId.NAME)
@TypeScriptModel
@Data
public class InvcPieceDiscount implements Cloneable {
    private BigDecimal userValue;
    private boolean percent;
    private BigDecimal percentValue;
    private BigDecimal rawValue;

    @Override
    public InvcPieceDiscount clone() {
        // This is a shallow copy, but the BigDecimal fields are immutable, so the copy and the
        // original cannot change each other's amounts.
        try {
            return (InvcPieceDiscount) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this exception is not expected; it is wrapped so
            // callers need not catch a checked exception.
            throw new RuntimeException(e);
        }
    }
}
