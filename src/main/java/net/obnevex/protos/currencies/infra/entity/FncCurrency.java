/*
 * Persistent currency record holding a symbol, a reference to its currency type and a photo,
 * convertible into a lightweight reference.
 */
package net.obnevex.protos.currencies.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Currencies")
@TypeScriptModel("Currencies")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class FncCurrency extends AppEntity {
    /**
     * Plain text, not checked here.
     */
    private String symbol;
    /**
     * Stored as a reference, not as a full FncCurrencyType entity.
     */
    private FncCurrencyTypeRef currencyType;
    private String photo;

    /**
     * The covariant return type lets callers get a FncCurrencyRef without casting.
     */
    @Override
    public FncCurrencyRef toRef() {
        return FncCurrencyRef.of(this);
    }
}
