/*
 * Empty configuration model marked as the Stores module's configuration; it declares no settings
 * of its own, and Lombok supplies a no-argument constructor, equality and string form.
 */
package net.obnevex.protos.stores.infra.model;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.stores.infra.InvrStoresModuleId;

@AppModuleConfig(module = InvrStoresModuleId.NAME)
@TypeScriptModel(InvrStoresModuleId.NAME)
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class InvrStoresConfigModel implements AppModuleConfigModel {

}
