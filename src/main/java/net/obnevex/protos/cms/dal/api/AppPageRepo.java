/*
 * Repository contract for pages. It binds AppEntityRepo to AppPage, AppPageRef and AppPageQuery,
 * and adds nothing.
 */
package net.obnevex.protos.cms.dal.api;

import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.cms.infra.query.AppPageQuery;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppPageRepo extends AppEntityRepo<AppPage, AppPageRef, AppPageQuery> {
}
