/*
 * Carries a set of invoice piece rows together with two currency references and an exchange rate
 * between them. Both currency fields are marked as references to `FncCurrency` entities. Setters
 * return this, so a DTO can be built in one chained expression after the no-arg constructor.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;

@ForModule(InvcInvoicesModuleId.NAME)
@TypeScriptModel
@Data
@Accessors(chain = true)
@NoArgsConstructor
public class InvcPieceDto {
    private List<InvcPieceRow> rows;
    @RequiredTypeName("FncCurrency")
    private AppEntityRef baseCurrency;
    @RequiredTypeName("FncCurrency")
    private AppEntityRef currentCurrency;
    private BigDecimal exchangeRate;
}
