/*
 * Describes an image: its pixel size, file type, existing-target action, folders and names. It is
 * a mutable bean with a copy method and setters that chain. The no-argument constructor leaves
 * width and height at 0 and every other field null. The all-argument constructor takes the fields
 * in declaration order.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Data
@TypeScriptModel("Files")
@AllArgsConstructor
@NoArgsConstructor
public class FsImageInfo implements Cloneable {
    /**
     * The all-argument constructor follows this field order, and six of its parameters share
     * types. Reordering any of these fields silently changes which argument lands where for
     * existing callers.
     */
    private int width;
    private int height;
    private String fileType;
    private ExistingAction whenExists;
    private String rootFolder;
    private String typeFolder;
    private String fileName;
    private String baseFileName;

    public FsImageInfo copy() {
        return clone();
    }

    @Override
    protected FsImageInfo clone() {
        try {
            return (FsImageInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public int getWidth() {
        return width;
    }

    /**
     * Each setter returns this so calls can chain, as in new
     * FsImageInfo().setWidth(100).setHeight(50), which sets width to 100 and height to 50.
     */
    public FsImageInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public FsImageInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getFileType() {
        return fileType;
    }

    public FsImageInfo setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public ExistingAction getWhenExists() {
        return whenExists;
    }

    public FsImageInfo setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }

    public String getRootFolder() {
        return rootFolder;
    }

    public FsImageInfo setRootFolder(String rootFolder) {
        this.rootFolder = rootFolder;
        return this;
    }

    public String getTypeFolder() {
        return typeFolder;
    }

    public FsImageInfo setTypeFolder(String typeFolder) {
        this.typeFolder = typeFolder;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public FsImageInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getBaseFileName() {
        return baseFileName;
    }

    public FsImageInfo setBaseFileName(String baseFileName) {
        this.baseFileName = baseFileName;
        return this;
    }
}
