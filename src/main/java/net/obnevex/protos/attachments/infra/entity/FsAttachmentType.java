/*
 * Persistent attachment-type entity that extends AppTreeEntity without fields of its own and
 * converts itself to an FsAttachmentTypeRef through toRef.
 */
package net.obnevex.protos.attachments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.attachments.infra.ref.FsAttachmentTypeRef;
import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel
@AppPersistentEntity
@ForModule("Attachments")
@UniqueName
@AppEnumEntity
public class FsAttachmentType extends AppTreeEntity implements FsAttachmentTypeEntity {

    public FsAttachmentType() {
    }

    @Override
    public FsAttachmentTypeRef toRef() {
        // FsAttachmentTypeRef.of returns null only for a null entity, so this always yields a ref.
        return FsAttachmentTypeRef.of(this);
    }

}
