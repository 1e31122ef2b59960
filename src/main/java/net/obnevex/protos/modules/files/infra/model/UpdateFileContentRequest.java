/*
 * Names the file whose content is updated by path, with classifier and drive as plain strings,
 * along with its content type and an ExistingAction policy.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@TypeScriptModel("Files")
@Data
public class UpdateFileContentRequest {
    private String path;
    private String classifier;
    private String drive;
    private String contentType;
    private ExistingAction whenExists;


}
