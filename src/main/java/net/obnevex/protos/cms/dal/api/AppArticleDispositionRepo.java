/*
 * Repository contract for article dispositions. It binds AppEntityRepo to AppArticleDisposition,
 * its reference type AppArticleDispositionRef and its query type, and adds no methods of its own.
 */
package net.obnevex.protos.cms.dal.api;

import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppArticleDispositionRepo extends AppEntityRepo<AppArticleDisposition, AppArticleDispositionRef, AppArticleDispositionQuery> {
}
