/*
 * Persistent record tying one app user to one message group, with enabled, owner and admin flags
 * and two long counters, seen and notSeen. Lombok supplies the accessors and an equals/hashCode
 * that also compares the AppEntity superclass. toRef wraps this entity in an MxMessageUserRef.
 */
package net.obnevex.protos.modules.messages.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Messages")
@TypeScriptModel(value = "Messages")
public class MxMessageUser extends AppEntity {

    private AppUserRef user;


    private MxMessageGroupRef group;
    private boolean enabled;
    private boolean owner;
    private boolean admin;
    private long seen;
    private long notSeen;

    @Override
    public MxMessageUserRef toRef() {
        return new MxMessageUserRef(this);
    }
}
