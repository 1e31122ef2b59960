/*
 * Holds the fields for adding a file or folder, with classifier and drive given as plain strings.
 * Lombok @Data generates every accessor, equals, hashCode and toString.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@TypeScriptModel("Files")
@Data
public class AddFileRequest {
    private String path;
    private String classifier;
    private String drive;
    private String contentType;
    private Boolean folder;
    private Boolean hideFolderIfEmpty;
    private ExistingAction whenExists;

    public AddFileRequest() {
    }
}
