/*
 * Represents one entry in a drive and classifier file tree, keeping its parent id, its ancestor
 * ids and its path split into full path, parent path and name. The custom constructors take either
 * a full path or a parent entry plus a child name. They derive parentPath, name and root from
 * AppAbsolutePath so those fields stay consistent with fullPath. toFilePath turns the entry back
 * into an FsPath.
 */
package net.obnevex.protos.modules.files.infra.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@Data
@TypeScriptModel("Files")
@NoArgsConstructor
@AllArgsConstructor
public class FsFileEntry implements Cloneable{
    private boolean root;
    private String parentId;
    /**
     * The custom constructors leave this as a fresh empty list, and clone gives each copy its own
     * list.
     */
    private List<String> ancestorIds = new ArrayList<>();
    private FsDriveRef drive;
    private FsClassifierRef classifier;
    private String parentPath;
    private String fullPath;
    private String name;

    /**
     * Drive and classifier are inherited from parentEntry, while the path is the parent's full
     * path resolved with name, so parentEntry must not be null.
     */
    public FsFileEntry(String parentId, FsFileEntry parentEntry, String name) {
        this.parentId=parentId;
        this.drive=parentEntry.getDrive();
        this.classifier=parentEntry.getClassifier();
        AppAbsolutePath fullPath = new AppAbsolutePath(parentEntry.getFullPath()).resolve(name);
        // When AppAbsolutePath reports no parent, parentPath stays null rather than becoming an
        // empty string.
        this.parentPath = fullPath.getParent()==null?null:fullPath.getParent().toString();
        this.fullPath = fullPath.toString();
        this.name = fullPath.getName();
        this.root = fullPath.isRoot();
    }

    public FsFileEntry(String parentId, FsPath fullPath) {
        this.parentId=parentId;
        this.drive=fullPath.getDrive();
        this.classifier=fullPath.getClassifier();
        AppAbsolutePath aFullPath = new AppAbsolutePath(fullPath.getPath());
        this.parentPath = aFullPath.getParent()==null?null:aFullPath.getParent().toString();
        this.fullPath = aFullPath.toString();
        this.name = aFullPath.getName();
        this.root = aFullPath.isRoot();
    }

    public FsFileEntry(String parentId, AppAbsolutePath fullPath,FsDriveRef drive,FsClassifierRef classifier) {
        this.parentId=parentId;
        this.drive=drive;
        this.classifier=classifier;
        this.parentPath = fullPath.getParent()==null?null:fullPath.getParent().toString();
        this.fullPath = fullPath.toString();
        this.name = fullPath.getName();
        this.root = fullPath.isRoot();
    }

    public FsPath toFilePath() {
        return new FsPath(drive, classifier, fullPath);
    }

    public FsFileEntry copy() {
        return clone();
    }

    @Override
    protected FsFileEntry clone() {
        FsFileEntry c=null;
        try {
            c = (FsFileEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        // super.clone shares this list with the original, so a new ArrayList is made here. The
        // drive and classifier references remain shared.
        if(c.ancestorIds!=null){
            c.ancestorIds=new ArrayList<>(c.ancestorIds);
        }
        return c;
    }
}
