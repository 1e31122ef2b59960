/*
 * Defines one persisted line of an invoice piece: a product reference, photo, quantity, prices,
 * taxes, a unit-price discount, user properties and a row type. Lombok generates the accessors and
 * value equality, which includes the inherited entity state. Before the row is used, `fillNulls`
 * gives it an id and a discount whose three amounts are zero instead of null. `toRef` turns the
 * row into a reference object.
 */
package net.obnevex.protos.invoices.infra.entity;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;
import net.obnevex.protos.invoices.infra.model.InvcPieceDiscount;
import net.obnevex.protos.invoices.infra.model.InvcPieceRowType;
import net.obnevex.protos.invoices.infra.ref.InvcPieceRowRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@TypeScriptModel
@AppPersistentEntity(module = InvcInvoicesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcPieceRow extends AppEntity implements Cloneable  {
    private InvrProductRef product;
    @PhotoRef
    private String photo;
    private BigDecimal quantity;
    private BigDecimal unitTaxFreePrice;

    private BigDecimal taxFreePrice;
    private List<AccTaxRef> taxes;
    private InvcPieceDiscount unitPriceDiscount;

    private List<AppProperty> userProps;

    private InvcPieceRowType type;

    @Override
    public InvcPieceRow clone() {
        return (InvcPieceRow) super.clone();
    }

    /**
     * Only null values are replaced, so a second call changes nothing. The `percent` flag is left
     * as it is, and quantity, prices and taxes can still be null afterwards.
     */
    public void fillNulls() {
        if (getId() == null) {
            // A new row gets a random UUID string as its id, so rows can be told apart before
            // anything else assigns one.
            setId(UUID.randomUUID().toString());
        }
        if (getUnitPriceDiscount() == null) {
            setUnitPriceDiscount(new InvcPieceDiscount());
        }
        if(getUnitPriceDiscount().getUserValue()==null){
            getUnitPriceDiscount().setUserValue(BigDecimal.ZERO);
        }
        if(getUnitPriceDiscount().getPercentValue()==null){
            getUnitPriceDiscount().setPercentValue(BigDecimal.ZERO);
        }
        if(getUnitPriceDiscount().getRawValue()==null){
            getUnitPriceDiscount().setRawValue(BigDecimal.ZERO);
        }
    }
    @Override
    public InvcPieceRowRef toRef() {
        // The reference is built from this row by `InvcPieceRowRef.of`.
        return InvcPieceRowRef.of(this);
    }
}
