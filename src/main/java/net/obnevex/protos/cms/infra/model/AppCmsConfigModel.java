/*
 * Declares an empty configuration model for the Cms module, annotated as that module's config and
 * as a TypeScript model.
 */
package net.obnevex.protos.cms.infra.model;

import lombok.Data;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@TypeScriptModel(CmsModuleId.NAME)
@Data
@AppModuleConfig(module = CmsModuleId.NAME)
public class AppCmsConfigModel implements AppModuleConfigModel {

}
