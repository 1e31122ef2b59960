/*
 * Tree-structured link between a subscription and an application user. Its query data extends the
 * tree variant and filters on both references.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionUserRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoSubscriptionUser extends AppTreeEntity {
    private VeoSubscriptionRef subscription;
    private AppUserRef user;

    /**
     * Wraps this link in its own reference type.
     */
    @Override
    public VeoSubscriptionUserRef toRef() {
        return VeoSubscriptionUserRef.of(this);
    }
}
