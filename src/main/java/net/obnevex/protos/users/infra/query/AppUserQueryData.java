/*
 * Plain data form of a user query that AppUserQuery's constructor copies into its selectors. When
 * that constructor gets null, it uses a new empty instance of this class instead, so every field
 * then reads as null.
 */
package net.obnevex.protos.users.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppUserQueryData extends AppEntityQueryData {
    private BooleanQuerySelectorData userEnabled;
    private BooleanQuerySelectorData userAdmin;
    /**
     * The constructor assigns allowed and userContactCriteria straight to the query, while it
     * passes every other field here to copyFrom on the matching selector.
     */
    private AppPermissionInfo allowed;
    private AppRefQuerySelectorData effectiveUserGroups;
    private AppRefQuerySelectorData effectivePermissions;
    private AppRefQuerySelectorData userGroup;
    private AppUserContactCriteria userContactCriteria;
    private StringQuerySelectorData emailAddress;
    private StringQuerySelectorData phoneNumber;
}
