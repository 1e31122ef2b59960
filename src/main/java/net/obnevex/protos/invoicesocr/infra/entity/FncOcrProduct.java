/*
 * Domain model of an OCR product line of the InvoicesOcr module, with the same reference, unit and
 * numeric fields as its MongoFncOcrProduct document.
 */
package net.obnevex.protos.invoicesocr.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrProductRef;

/**
 * A product line of a validated OCR invoice; its name is the product's name.
 */
@TypeScriptModel("InvoicesOcr")
@AppPersistentEntity(module = "InvoicesOcr")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FncOcrProduct extends AppEntity {
    private String ref;
    /**
     * Boxed Doubles, so any of these can be null, and unboxing a null in arithmetic throws a
     * NullPointerException.
     */
    private Double quantity;
    private String unit;
    private Double unitPrice;
    private Double discount;
    private Double priceTaxFree;
    private Double taxPercent;

    @Override
    public FncOcrProductRef toRef() {
        // The override narrows the return type to FncOcrProductRef, built from this entity.
        return FncOcrProductRef.of(this);
    }
}
