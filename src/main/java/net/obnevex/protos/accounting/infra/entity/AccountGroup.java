/*
 * Persistent Accounting entity marked @UniqueName that adds no fields to AppEntity; its only
 * member turns the instance into an AccountGroupRef.
 */
package net.obnevex.protos.accounting.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;

@AppPersistentEntity(module = "Accounting")
@TypeScriptModel("Accounting")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AccountGroup extends AppEntity {

    /**
     * Converts through AccountGroupRef.of, the ref type that AccAccount's accountGroup field
     * holds.
     */
    @Override
    public AccountGroupRef toRef() {
        return AccountGroupRef.of(this);
    }
}
