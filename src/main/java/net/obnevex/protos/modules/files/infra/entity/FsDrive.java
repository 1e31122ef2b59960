/*
 * Persistent tree entity for a drive in the Files module that declares no fields of its own.
 * Lombok supplies an equality that includes the inherited state.
 */
package net.obnevex.protos.modules.files.infra.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@AppPersistentEntity(module = "Files", shortName = "Drive")
@TypeScriptModel(value = "Files")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class FsDrive extends AppTreeEntity implements Serializable, Cloneable {

    public FsDrive() {
    }

    /**
     * Builds the reference through the static FsDriveRef factory instead of a constructor.
     */
    @Override
    public FsDriveRef toRef() {
        return FsDriveRef.of(this);
    }
}
