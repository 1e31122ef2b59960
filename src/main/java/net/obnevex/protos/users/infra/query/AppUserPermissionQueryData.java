/*
 * Data form of a permission query that adds nothing to its base.
 */
package net.obnevex.protos.users.infra.query;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class AppUserPermissionQueryData extends AppEntityQueryData {
}
