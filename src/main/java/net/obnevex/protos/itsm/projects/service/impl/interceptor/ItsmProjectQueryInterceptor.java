/*
 * Rewrites a project query before it runs so that it only returns projects the caller may see,
 * based on membership and ownership. It reads the current principal and normalizes the query's
 * current-member flag. It then collects the projects where the user is a member or the owner,
 * using the lazily injected module. It narrows that set to projects of any requested members and
 * restricts the query's ids to the result, or makes the query match nothing.
 */
package net.obnevex.protos.itsm.projects.service.impl.interceptor;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class ItsmProjectQueryInterceptor implements AppQueryInterceptor<ItsmProjectQuery> {
    /**
     * Spring injects a lazy proxy here, so the module is only resolved on first use.
     */
    @Autowired
    @Lazy
    private ItsmProjectsModule itsmProjectsModule;
    @Override
    public ItsmProjectQuery transformQuery(ItsmProjectQuery query) {
        // A missing query is replaced by an empty one, so the membership rules below still apply.
        if(query==null){
            query=new ItsmProjectQuery();
        }
        BooleanQuerySelector<ItsmProjectQuery> cm = query.whereCurrentMember();
        AppPrincipal principal = AppPrincipal.of();
        // For privileged users the current-member flag is cleared, so no membership set is built
        // unless members are requested explicitly.
        if(principal.isPrivileged()){
            cm.setEq(null);
        }
        // non-privileged users may not ask for projects they are not member of
        if(!principal.isPrivileged()){
            // Only an explicit false is forced to true; a null flag stays null and imposes no
            // membership restriction.
            if(cm.getEq()!=null && cm.getEq()==false) {
                cm.setEq(true);
            }
        }
        Set<ItsmProjectRef> memberProjects=null;
        // The allowed set is the union of projects where the user is a member and projects the
        // user owns; if the set is empty, the query is made to match nothing.
        if(cm.getEq()!=null && cm.getEq()){
            memberProjects=new HashSet<ItsmProjectRef>();
            memberProjects.addAll(itsmProjectsModule.findProjectMembersByQuery(
                            new ItsmProjectMemberQuery().whereUser().include(principal.getUser()).end()
                    ).stream().map(x->x.getProject())
                    .collect(Collectors.toSet())
            );
            memberProjects.addAll(new HashSet<>(itsmProjectsModule.findProjectRefsByQuery(
                    new ItsmProjectQuery().whereOwner().include(principal.getUser()).end()
            )));
            if(memberProjects.isEmpty()){
                query.whereNever();
                return query;
            }
        }
        // Projects of the requested members are intersected with the allowed set, when one exists.
        // For example, allowed {A,B} and requested-member projects {B,C} give {B}.
        if(!query.whereMember().isBlank()){
            Set<ItsmProjectRef> queriedMemberProjects = itsmProjectsModule.findProjectMembersByQuery(
                            new ItsmProjectMemberQuery().whereUser().mergeOr(query.whereMember())
                                    .end()
                    ).stream().map(x -> x.getProject())
                    .collect(Collectors.toSet());
            if(memberProjects!=null) {
                queriedMemberProjects.retainAll(memberProjects);
            }
            if(queriedMemberProjects.isEmpty()){
                query.whereNever();
                return query;
            }
            memberProjects=queriedMemberProjects;
        }
        if(memberProjects!=null) {
            // Without a membership set, the query's id filter is left untouched.
            query.whereId().mergeAndValues(memberProjects, null);
        }
        return query;
    }
}
