/*
 * Banks-module entity for a bank account, built on AppHomeEntity, storing rib and swift strings, a
 * photo, and references to its bank and its account type.
 */
package net.obnevex.protos.banks.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.infra.ref.FncBankAccountTypeRef;
import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@AppPersistentEntity(module = "Banks")
@TypeScriptModel("Banks")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncBankAccount extends AppHomeEntity {
    private String rib;
    private String swift;
    private FncBankRef bank;
    /**
     * Typed as the general AppEntityRef, unlike the bank and account type fields, so the type does
     * not fix which kind of entity it points to.
     */
    private AppEntityRef currency;
    private FncBankAccountTypeRef accountType;
    private String photo;

    @Override
    public FncBankAccountRef toRef() {
        return FncBankAccountRef.of(this);
    }
}
