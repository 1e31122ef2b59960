/*
 * Plain data form of a user-group query: AppUserGroupQuery's constructor reads each of these five
 * selector fields through the Lombok getters and copies it into the matching selector.
 */
package net.obnevex.protos.users.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Equality and hashing include the inherited query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppUserGroupQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData userPermissions;
    private AppRefQuerySelectorData owners;
    private AppRefQuerySelectorData baseGroups;
    private AppRefQuerySelectorData effectiveGroups;
    private AppRefQuerySelectorData effectivePermissions;

}
