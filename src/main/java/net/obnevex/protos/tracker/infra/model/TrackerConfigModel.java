/*
 * Declares a field-less AppModuleConfigModel, annotated with AppModuleConfig and TypeScriptModel
 * both keyed by TrackerModuleId.NAME; Lombok's Data generates equals, hashCode and toString.
 */
package net.obnevex.protos.tracker.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.tracker.infra.TrackerModuleId;

@AppModuleConfig(module = TrackerModuleId.NAME)
@TypeScriptModel(TrackerModuleId.NAME)
@Data
public class TrackerConfigModel implements AppModuleConfigModel {
}
