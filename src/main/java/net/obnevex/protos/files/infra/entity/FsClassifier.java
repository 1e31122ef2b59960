/*
 * Persistent tree entity in the Files module that links a drive with a type and a pattern string.
 * Instances come from the no-argument constructor or the five-argument one, and toRef turns an
 * instance into its reference type.
 */
package net.obnevex.protos.files.infra.entity;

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
import net.obnevex.protos.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.files.infra.ref.FsDriveRef;

@AppPersistentEntity(module = "Files", shortName = "Classifier")
@TypeScriptModel("Files")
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
    /**
     * Neither constructor sets this flag, so it stays false until set through the Lombok-generated
     * setter.
     */
    private boolean userReadOnly;

    public FsClassifier() {
    }

    /**
     * Sets id and name through the inherited setters and the other three fields directly.
     */
    public FsClassifier(String id, String name, FsDriveRef drive, String type, String pattern) {
        setId(id);
        setName(name);
        this.drive = drive;
        this.type = type;
        this.pattern = pattern;
    }

    @Override
    public FsClassifierRef toRef() {
        return new FsClassifierRef(this);
    }
}
