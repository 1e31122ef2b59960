/*
 * Addresses a file by a drive reference, a classifier reference and a path string. It is a mutable
 * bean built through the constructors or the of factory, with a shallow copy method and setters
 * that chain.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@Data
@TypeScriptModel("Files")
@AllArgsConstructor
@NoArgsConstructor
public class FsPath implements Cloneable {
    private FsDriveRef drive;
    private FsClassifierRef classifier;
    private String path;

    /**
     * Sets only the path, leaving drive and classifier null. For example, FsPath.of("a/b") gives
     * drive null, classifier null and path "a/b".
     */
    public static FsPath of(String path){
        return new FsPath(null,null,path);
    }

    public FsPath copy() {
        return clone();
    }

    @Override
    protected FsPath clone() {
        try {
            return (FsPath) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public FsDriveRef getDrive() {
        return drive;
    }

    /**
     * Returns this so calls can chain, as in FsPath.of("a/b").setDrive(drive).
     */
    public FsPath setDrive(FsDriveRef drive) {
        this.drive = drive;
        return this;
    }

    public FsClassifierRef getClassifier() {
        return classifier;
    }

    public FsPath setClassifier(FsClassifierRef classifier) {
        this.classifier = classifier;
        return this;
    }

    public String getPath() {
        return path;
    }

    public FsPath setPath(String path) {
        this.path = path;
        return this;
    }

}
