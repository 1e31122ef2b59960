/*
 * Module configuration for Identities with a single setting, the name of the identity key type. It
 * reports itself blank when that setting is blank.
 */
package net.obnevex.protos.identities.infra.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Getter
@Setter
@TypeScriptModel(value = "Identities")
@AppModuleConfig(module = "Identities")
@EqualsAndHashCode
@ToString
public class AppIdentitiesConfigModel implements AppModuleConfigModel, NBlankable {
    private String identityKeyType;

    @Override
    public boolean isBlank() {
        // Blankness depends only on identityKeyType, so null or blank text makes the whole config
        // blank.
        if (!NBlankable.isBlank(identityKeyType)) {
            return false;
        }
        return true;
    }

}
