package net.obnevex.protos.magneto.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

/**
 * The Magneto profile of an application user, with the profiles of the friends it shares with.
 */
@AppPersistentEntity(module = "Magneto")
@TypeScriptModel("Magneto")
@Data
@EqualsAndHashCode(callSuper = true)
public class MagUser extends AppEntity {
    private AppUserRef user;
    private List<MagUserRef> friends;

    @Override
    public MagUserRef toRef() {
        return MagUserRef.of(this);
    }
}
