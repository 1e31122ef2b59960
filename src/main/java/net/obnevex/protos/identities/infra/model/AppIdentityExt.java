package net.obnevex.protos.identities.infra.model;

import lombok.Getter;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Base of the typed extensions held in AppIdentity.info. The type is kept as the registered
 * AppIdentityType name, the "type" field that the JSON and Mongo readers use to pick the subclass;
 * queries on a type match the extensions whose enabled flag is true.
 */
@Getter
@Setter
@TypeScriptModel(value = "Identities")
public abstract class AppIdentityExt {
    private String type;
    private boolean enabled;

    protected AppIdentityExt(AppIdentityType type) {
        this.type = type.name();
    }
}
