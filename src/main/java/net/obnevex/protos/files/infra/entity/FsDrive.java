/*
 * Persistent tree entity for a drive in the Files module with no fields of its own; classifiers
 * point at a drive through FsDriveRef.
 */
package net.obnevex.protos.files.infra.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.files.infra.ref.FsDriveRef;

@AppPersistentEntity(module = "Files", shortName = "Drive")
@TypeScriptModel("Files")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class FsDrive extends AppTreeEntity implements Serializable, Cloneable {
    public FsDrive() {
    }

    /**
     * Builds the reference through the static factory FsDriveRef.of.
     */
    @Override
    public FsDriveRef toRef() {
        return FsDriveRef.of(this);
    }
}
