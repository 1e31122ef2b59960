/*
 * Rewrites feedback session queries before they run, handing the period selector to a shared
 * tree-reference helper that looks up matching periods through the education module.
 */
package net.obnevex.protos.edu.courseevals.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQuery;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class EduFeedbackSessionQueryInterceptor implements AppQueryInterceptor<EduFeedbackSessionQuery> {
    /**
     * Spring injects a lazy proxy here, so the module bean is looked up on first use rather than
     * when this interceptor is created.
     */
    @Autowired
    @Lazy
    private EduModule eduModule;

    /**
     * The lambda gets the selected references and asks the module for periods whose ancestors are
     * among them; the helper's result is returned unchanged.
     */
    @Override
    public EduFeedbackSessionQuery transformQuery(EduFeedbackSessionQuery query) {
        // resolves the period selector to the periods descending from the selected ones
        return AppQueryUtils.transformTreeRefQuerySelector(query
                , query.wherePeriod()
                , c -> eduModule.findPeriodRefsByQuery(new EduPeriodQuery().whereAncestorFrom(c))
        );
    }
}
