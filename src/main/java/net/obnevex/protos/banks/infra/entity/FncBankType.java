/*
 * Named entity of the Banks module that adds no fields to AppNameEntity; its only member converts
 * it to the FncBankTypeRef held by FncBank's bankType field.
 */
package net.obnevex.protos.banks.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;

@AppPersistentEntity(module = "Banks")
@TypeScriptModel("Banks")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncBankType extends AppNameEntity {

    @Override
    public FncBankTypeRef toRef() {
        return FncBankTypeRef.of(this);
    }
}
