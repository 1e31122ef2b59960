/*
 * Persistent tree entity of the messages module that declares no fields, so all its data comes
 * from AppTreeEntity. Its only behavior is building a typed ref.
 */
package net.obnevex.protos.modules.messages.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.messages.infra.MxMessagesModuleId;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;

/**
 * Where a message is filed (a message's disposition), as a tree of named nodes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = MxMessagesModuleId.NAME)
@TypeScriptModel(MxMessagesModuleId.NAME)
public class MxMessageDisposition extends AppTreeEntity {

    @Override
    public MxMessageDispositionRef toRef() {
        // Builds a new ref on each call and never returns null.
        return new MxMessageDispositionRef(this);
    }
}
