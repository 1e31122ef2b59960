/*
 * Carries identity query criteria as plain fields: selectors for type, identity key and user
 * links, raw name strings, a permission and a discriminant; Lombok generates accessors, and
 * equality compares these plus the inherited query fields.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelectorAny;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;

/**
 * Wire form of AppIdentityQuery; the type selector carries AppIdentityType names.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Identities")
public class AppIdentityQueryData
        extends AppEntityQueryData {
    private StringListQuerySelectorData type;
    /**
     * Selects over whole AppIdentityKeyInfo values, each pairing a key id with its key type.
     */
    private AppQuerySelectorAny<AppIdentityKeyInfo> identityKey;
    private AppRefQuerySelectorData user;
    private AppRefQuerySelectorData userGroup;
    private AppRefQuerySelectorData effectiveUserGroup;
    /**
     * Plain strings rather than selectors, so these two criteria carry no operator of their own.
     */
    private String firstName;
    private String lastName;
    private AppPermissionInfo allowed;
    private AppIdentityDiscriminant identityDiscriminant;

    public AppIdentityQueryData() {
    }

}
