/*
 * Defines an Accounting entity whose only own state is an AccountGroupTypeInfo, marked with the
 * AppEnumEntity, UniqueName and TypeScriptModel annotations. Its toRef builds a reference through
 * AccountGroupTypeRef.of.
 */
package net.obnevex.protos.accounting.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.accounting.infra.model.AccountGroupTypeInfo;
import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;

@AppPersistentEntity(module = "Accounting")
@TypeScriptModel("Accounting")
@AppEnumEntity
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AccountGroupType extends AppEntity {
    private AccountGroupTypeInfo info;

    /**
     * The narrowed return type gives callers an AccountGroupTypeRef directly, with no cast.
     */
    @Override
    public AccountGroupTypeRef toRef() {
        return AccountGroupTypeRef.of(this);
    }
}
