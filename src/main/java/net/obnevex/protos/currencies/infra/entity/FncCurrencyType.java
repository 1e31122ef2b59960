/*
 * Persistent currency type with a unique name, whose only own behaviour is turning itself into a
 * FncCurrencyTypeRef; its name and other state come from AppNameEntity.
 */
package net.obnevex.protos.currencies.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Currencies")
@TypeScriptModel("Currencies")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class FncCurrencyType extends AppNameEntity {

    /**
     * The narrower return type matches the FncCurrencyTypeRef field that FncCurrency uses to point
     * at its type.
     */
    @Override
    public FncCurrencyTypeRef toRef() {
        return FncCurrencyTypeRef.of(this);
    }
}
