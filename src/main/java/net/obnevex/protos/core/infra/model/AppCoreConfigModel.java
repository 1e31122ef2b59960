/*
 * Holds the Core module configuration: an int query result limit bound and a frontend URL string,
 * with Lombok @Data generating accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.core.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@ForModule(value = "Core")
@TypeScriptModel
@AppModuleConfig
public class AppCoreConfigModel implements AppModuleConfigModel {

    private int queryResultLimitBounds;
    private String webFrontendUrl;

}
