/*
 * Entity for one tax: a named value with a position, a type, the amount it targets, a kind and an
 * appliesAbroad flag. The static factories return bare instances carrying only a name or only an
 * id. The full constructor fills every field. toRef converts an instance into its AccTaxRef form.
 */
package net.obnevex.protos.taxes.infra.entity;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxType;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@UniqueName
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(AccTaxesModuleId.NAME)
@AppPersistentEntity(module = AccTaxesModuleId.NAME)
public class AccTax extends AppEntity {

    private BigDecimal value;
    private int order;
    private AccTaxType type;
    private AccTaxAmountEnum forAmount;
    private AccTaxKind kind;
    private boolean appliesAbroad;

    public AccTax() {
    }

    public static AccTax byName(String name) {
        AccTax a = new AccTax();
        a.setName(name);
        return a;
    }

    public static AccTax byId(String id) {
        AccTax a = new AccTax();
        a.setId(id);
        return a;
    }

    /**
     * The name is set through the inherited setter because that field is declared in the
     * superclass, not here.
     */
    public AccTax(String name, BigDecimal value, int order, AccTaxType type, AccTaxAmountEnum forAmount, AccTaxKind kind, boolean appliesAbroad) {
        this.setName(name);
        this.value = value;
        this.order = order;
        this.type = type;
        this.forAmount = forAmount;
        this.kind = kind;
        this.appliesAbroad = appliesAbroad;
    }

    @Override
    public String toString() {
        // Leaves out appliesAbroad and the id, printing for example Tax[VAT]{value=20, order=1,
        // type=..., forAmount=..., kind=...}.
        return "Tax[" + getName() + "]{"
                + "value=" + value
                + ", order=" + order
                + ", type=" + type
                + ", forAmount=" + forAmount
                + ", kind=" + kind
                + '}';
    }

    @Override
    public AccTaxRef toRef() {
        return AccTaxRef.of(this);
    }

}
