/*
 * Describes one row as plain values: a name, unit price, quantity and tax values. The no-arg
 * constructor leaves every field null. The four-argument constructor stores each argument as given
 * and keeps the same taxes list reference without copying it.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;
import net.obnevex.protos.taxes.infra.model.AccTaxValue;

@ForModule(InvcInvoicesModuleId.NAME)
@TypeScriptModel
@Data
public class InvcPieceRowDto {
    private String name;
    private BigDecimal unitPrice;
    private BigDecimal quantity;
    private List<AccTaxValue> taxes;

    public InvcPieceRowDto() {
    }

    public InvcPieceRowDto(String name, BigDecimal unitPrice, BigDecimal quantity, List<AccTaxValue> taxes) {
        this.name = name;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
        this.taxes = taxes;
    }
}
