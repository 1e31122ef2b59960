/*
 * Repository contract for articles. It binds AppEntityRepo to AppArticle, AppArticleRef and
 * AppArticleQuery, with no extra methods.
 */
package net.obnevex.protos.cms.dal.api;

import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppArticleRepo extends AppEntityRepo<AppArticle, AppArticleRef, AppArticleQuery> {
}
