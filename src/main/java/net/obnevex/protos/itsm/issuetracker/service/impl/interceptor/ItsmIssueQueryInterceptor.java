/*
 * Rewrites each ItsmIssueQuery by passing its component selector to
 * AppQueryUtils.transformTreeRefQuerySelector. That selector is resolved through the projects
 * module into the refs of components found by an ancestor query on each given component.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class ItsmIssueQueryInterceptor implements AppQueryInterceptor<ItsmIssueQuery> {
    @Autowired
    @Lazy
    private ItsmProjectsModule itsmProjectsModule;

    @Override
    public ItsmIssueQuery transformQuery(ItsmIssueQuery query) {
        return AppQueryUtils.transformTreeRefQuerySelector(query, query.whereComponent(),
                c -> itsmProjectsModule.findComponentRefsByQuery(new ItsmComponentQuery()
                        .whereAncestorFrom(c))
        );
    }
}
