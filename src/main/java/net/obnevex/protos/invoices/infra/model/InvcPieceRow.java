/*
 * Holds one invoice row as a mutable model: product reference, photo, quantity, unit and total
 * tax-free prices, taxes, notes, unit-price discount, user properties and row type. Hand-written
 * setters return the row itself so calls can be chained, a shallow clone copies a row, and
 * fillNulls fills in an id and zero discount values before the row is used.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.taxes.infra.entity.AccTax;

@Data
@ForModule("Invoices")
@TypeScriptModel
public class InvcPieceRow implements Cloneable {
    private String id;
    private String name;
    private InvrProductRef product;
    @PhotoRef
    private String photo;
    private BigDecimal quantity;
    private BigDecimal unitTaxFreePrice;
    private BigDecimal taxFreePrice;
    private List<AccTax> taxes;
    private String observations;
    private InvcPieceDiscount unitPriceDiscount;
    private List<AppProperty> userProps;
    private InvcPieceRowType type;

    public List<AppProperty> getUserProps() {
        return userProps;
    }

    public InvcPieceRow setUserProps(List<AppProperty> userProps) {
        this.userProps = userProps;
        return this;
    }

    public String getName() {
        return name;
    }

    public InvcPieceRow setName(String name) {
        this.name = name;
        return this;
    }

    public InvrProductRef getProduct() {
        return product;
    }

    public InvcPieceRow setProduct(InvrProductRef product) {
        this.product = product;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public InvcPieceRow setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public InvcPieceRow setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public BigDecimal getUnitTaxFreePrice() {
        return unitTaxFreePrice;
    }

    public InvcPieceRow setUnitTaxFreePrice(BigDecimal unitTaxFreePrice) {
        this.unitTaxFreePrice = unitTaxFreePrice;
        return this;
    }

    public BigDecimal getTaxFreePrice() {
        return taxFreePrice;
    }

    public InvcPieceRow setTaxFreePrice(BigDecimal taxFreePrice) {
        this.taxFreePrice = taxFreePrice;
        return this;
    }

    public List<AccTax> getTaxes() {
        return taxes;
    }

    public InvcPieceRow setTaxes(List<AccTax> taxes) {
        this.taxes = taxes;
        return this;
    }

    public String getObservations() {
        return observations;
    }

    public InvcPieceRow setObservations(String observations) {
        this.observations = observations;
        return this;
    }

    public InvcPieceDiscount getUnitPriceDiscount() {
        return unitPriceDiscount;
    }

    public InvcPieceRow setUnitPriceDiscount(InvcPieceDiscount unitPriceDiscount) {
        this.unitPriceDiscount = unitPriceDiscount;
        return this;
    }

    // shallow copy: referenced objects and lists are shared with the original
    @Override
    public InvcPieceRow clone() {
        try {
            // Because the class implements Cloneable, Object.clone copies every field instead of
            // throwing, so the catch below should not run; it only turns the checked exception
            // into an unchecked one so callers need no throws clause.
            return (InvcPieceRow) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only null values are replaced, so calling this more than once is harmless and keeps an
     * existing id; quantity, prices, taxes and the other fields are left untouched.
     */
    public void fillNulls() {
        if (getId() == null) {
            setId(UUID.randomUUID().toString());
        }
        // The discount must exist before its values are read below, otherwise getUserValue would
        // throw a NullPointerException on a row without one.
        if (getUnitPriceDiscount() == null) {
            setUnitPriceDiscount(new InvcPieceDiscount());
        }
        // Each value is defaulted on its own: a discount with userValue 5 and null percent and raw
        // values ends as 5, 0 and 0.
        if (getUnitPriceDiscount().getUserValue() == null) {
            getUnitPriceDiscount().setUserValue(BigDecimal.ZERO);
        }
        if (getUnitPriceDiscount().getPercentValue() == null) {
            getUnitPriceDiscount().setPercentValue(BigDecimal.ZERO);
        }
        if (getUnitPriceDiscount().getRawValue() == null) {
            getUnitPriceDiscount().setRawValue(BigDecimal.ZERO);
        }

    }
}
