/*
 * Accounting entity marked with @AppEnumEntity and @UniqueName that adds one field holding a
 * SmallFractTypeInfo value; toRef turns it into the SmallFractTypeRef that AccAccount's
 * smallestFraction field holds.
 */
package net.obnevex.protos.accounting.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.accounting.infra.model.SmallFractTypeInfo;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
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
public class SmallFractType extends AppEntity {
    private SmallFractTypeInfo type;

    @Override
    public SmallFractTypeRef toRef() {
        return SmallFractTypeRef.of(this);
    }
}
