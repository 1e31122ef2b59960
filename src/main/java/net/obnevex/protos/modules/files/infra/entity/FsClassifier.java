/*
 * Persistent tree entity in the Files module that ties a type and a pattern to a drive. Its
 * annotations mark the drive as the uniqueness discriminant and the type as a uniqueness
 * parameter, and both are queryable fields. Lombok generates accessors and an equality that also
 * compares the superclass state.
 */
package net.obnevex.protos.modules.files.infra.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@AppPersistentEntity(module = "Files", shortName = "Classifier")
@TypeScriptModel(value = "Files")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class FsClassifier extends AppTreeEntity implements Serializable, Cloneable {

    @UniqueNameDiscriminant
    @QueryField
    private FsDriveRef drive;
    @UniqueNameParam
    @QueryField
    private String type;

    private String pattern;
    
    private boolean userReadOnly;

    public FsClassifier() {
    }

    /**
     * Id and name go through the inherited setters. userReadOnly is not set here, so it keeps its
     * default of false.
     */
    public FsClassifier(String id,String name, FsDriveRef drive, String type, String pattern) {
        setId(id);
        setName(name);
        this.drive = drive;
        this.type = type;
        this.pattern = pattern;
    }

    /**
     * Narrows the return type to a classifier reference built from this entity.
     */
    @Override
    public FsClassifierRef toRef() {
        return new FsClassifierRef(this);
    }
}
