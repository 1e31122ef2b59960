/*
 * Carries the parameters for linking a source file to a target location. Each side is named by a
 * path, a classifier reference and a drive reference, and whenExists holds the ExistingAction for
 * the target. Every setter returns this, so a whole request can be built in one chained
 * expression. The hand-written accessors take the place of the ones Lombok would generate, while
 * @Data still supplies equals, hashCode and toString over all seven fields.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@TypeScriptModel("Files")
@Data
@Accessors(chain = true)
public class AddFileLinkRequest {
    private String sourcePath;
    private FsClassifierRef sourceClassifier;
    private FsDriveRef sourceDrive;
    private String targetPath;
    private FsClassifierRef targetClassifier;
    private FsDriveRef targetDrive;
    /**
     * No field has a default, so whenExists stays null until a caller sets it, as does every other
     * field here.
     */
    private ExistingAction whenExists;

    public String getTargetPath() {
        return targetPath;
    }

    public AddFileLinkRequest setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public AddFileLinkRequest setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
        return this;
    }

    public FsClassifierRef getSourceClassifier() {
        return sourceClassifier;
    }

    public AddFileLinkRequest setSourceClassifier(FsClassifierRef sourceClassifier) {
        this.sourceClassifier = sourceClassifier;
        return this;
    }

    public FsDriveRef getSourceDrive() {
        return sourceDrive;
    }

    public AddFileLinkRequest setSourceDrive(FsDriveRef sourceDrive) {
        this.sourceDrive = sourceDrive;
        return this;
    }

    public FsClassifierRef getTargetClassifier() {
        return targetClassifier;
    }

    public AddFileLinkRequest setTargetClassifier(FsClassifierRef targetClassifier) {
        this.targetClassifier = targetClassifier;
        return this;
    }

    public FsDriveRef getTargetDrive() {
        return targetDrive;
    }

    public AddFileLinkRequest setTargetDrive(FsDriveRef targetDrive) {
        this.targetDrive = targetDrive;
        return this;
    }

    public ExistingAction getWhenExists() {
        return whenExists;
    }

    public AddFileLinkRequest setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }
}
