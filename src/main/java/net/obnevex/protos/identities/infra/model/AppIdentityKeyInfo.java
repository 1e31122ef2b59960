package net.obnevex.protos.identities.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

/**
 * One identity key (a document number and its key type) held in AppIdentity.identities. Setters
 * return this so calls can be chained.
 */
@TypeScriptModel(value = "Identities")
public class AppIdentityKeyInfo {
    private String id;
    private AppIdentityKeyTypeRef type;

    public AppIdentityKeyInfo() {
    }

    public AppIdentityKeyInfo(String id, AppIdentityKeyTypeRef type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public AppIdentityKeyInfo setId(String id) {
        this.id = id;
        return this;
    }

    public AppIdentityKeyTypeRef getType() {
        return type;
    }

    public AppIdentityKeyInfo setType(AppIdentityKeyTypeRef type) {
        this.type = type;
        return this;
    }
}
