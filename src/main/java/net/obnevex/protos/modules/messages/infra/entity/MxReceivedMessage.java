/*
 * Persistent entity of the messages module with no fields of its own; all its data comes from
 * AppEntity, and toRef gives its typed ref.
 */
package net.obnevex.protos.modules.messages.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.messages.infra.MxMessagesModuleId;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = MxMessagesModuleId.NAME)
@TypeScriptModel(MxMessagesModuleId.NAME)
public class MxReceivedMessage extends AppEntity {

    @Override
    public MxReceivedMessageRef toRef() {
        // A new ref is built from this entity on every call.
        return new MxReceivedMessageRef(this);
    }
}
