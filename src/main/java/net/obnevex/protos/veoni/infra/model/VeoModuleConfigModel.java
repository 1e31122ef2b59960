/*
 * Holds module settings as a mutable bean: Lombok @Data generates getters, setters, equals,
 * hashCode and toString, and the field initializers set the defaults that a new instance starts
 * with.
 */
package net.obnevex.protos.veoni.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@TypeScriptModel
@ForModule("FleetViewManager")
@AppModuleConfig
public class VeoModuleConfigModel implements AppModuleConfigModel {
    private String customerContractRefPattern = "{cus}-{#:3}";
    private long customerContractCounter = 0;
    private double guaranteePercentage = 0.25;


}
