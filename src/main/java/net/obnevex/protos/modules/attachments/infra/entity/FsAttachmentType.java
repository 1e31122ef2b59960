/*
 * Defines the persistent attachment type entity of the Attachments module, built on AppTreeEntity
 * and exposed through FsAttachmentTypeEntity. Its only behavior is toRef, which hands this
 * instance to FsAttachmentTypeRef.of to get a reference.
 */
package net.obnevex.protos.modules.attachments.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.attachments.infra.FsAttachmentsModuleId;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

@NoArgsConstructor
@TypeScriptModel()
@AppPersistentEntity()
@ForModule(FsAttachmentsModuleId.NAME)
@UniqueName
@AppEnumEntity
@ToString
@EqualsAndHashCode(callSuper = true)
public class FsAttachmentType extends AppTreeEntity implements FsAttachmentTypeEntity {

    /**
     * Never returns null, because FsAttachmentTypeRef.of returns null only for a null entity.
     */
    @Override
    public FsAttachmentTypeRef toRef() {
        return FsAttachmentTypeRef.of(this);
    }
}
