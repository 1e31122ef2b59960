/*
 * Persistent Accounting entity placed in a tree through AppTreeEntity, holding free text plus
 * references to an account group, a currency, a currency type and a smallest-fraction type.
 * Related records are held as ref objects rather than full entities, and toRef produces this
 * entity's own ref through AccAccountRef.of.
 */
package net.obnevex.protos.accounting.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

@AppPersistentEntity(module = "Accounting")
@TypeScriptModel("Accounting")
@Data
@EqualsAndHashCode(callSuper = true)
public class AccAccount extends AppTreeEntity {
    private String description;
    private String notes;
    private AccountGroupRef accountGroup;
    private FncCurrencyRef currency;
    private FncCurrencyTypeRef currencyType;
    private SmallFractTypeRef smallestFraction;

    @Override
    public AccAccountRef toRef() {
        return AccAccountRef.of(this);
    }
}
