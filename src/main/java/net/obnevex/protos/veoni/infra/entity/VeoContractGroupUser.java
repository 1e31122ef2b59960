/*
 * Links one application user to one contract group as a persistent module entity. Both sides are
 * held as references rather than loaded entities, and equality covers them plus the inherited
 * fields.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoContractGroupUser extends AppEntity {
    private VeoContractGroupRef contractGroup;
    private AppUserRef user;

    /**
     * Wraps this link in its own reference type.
     */
    @Override
    public VeoContractGroupUserRef toRef() {
        return VeoContractGroupUserRef.of(this);
    }
}
