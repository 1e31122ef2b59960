/*
 * An empty configuration model registered for the Calendars module: it defines no settings and is
 * exported to TypeScript.
 */
package net.obnevex.protos.calendars.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@TypeScriptModel("Calendars")
@Data
@AppModuleConfig(module = "Calendars")
public class PrdvCalendarsConfigModel implements AppModuleConfigModel {

}
