/*
 * Config model for the Files module: @AppModuleConfig ties it to that module, it is exported as a
 * TypeScript model, and it holds only the default drive reference.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@Data
@AppModuleConfig(module = "Files")
@TypeScriptModel("Files")
public class FsFilesConfigModel implements AppModuleConfigModel {
    private FsDriveRef defaultDrive;

}
