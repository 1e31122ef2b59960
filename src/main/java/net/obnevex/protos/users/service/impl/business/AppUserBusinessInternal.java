package net.obnevex.protos.users.service.impl.business;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppUserGroupBundle;
import net.obnevex.protos.core.infra.security.AppUserGroupBundleQuery;
import net.obnevex.protos.core.service.api.security.GlobalAppUserGroupGraphResolverBuilder;

import org.springframework.stereotype.Service;

/**
 * Group graph queries of the Users module, answered by the tenant's group graph resolver.
 */
@ForModule("Users")
@Service
@AppBusiness
public class AppUserBusinessInternal {

    /**
     * The query's base groups and permissions are ids. With "all", every group and the permissions
     * of enabled modules are listed too, unselected.
     */
    public AppUserGroupBundle findUserGroupBundleByQuery(AppUserGroupBundleQuery query) {
        Set<AppUserGroupRef> groups = nonBlank(query.getBaseGroups()).map(AppUserGroupRef::new).collect(Collectors.toSet());
        Set<AppUserPermissionRef> permissions = nonBlank(query.getGroupPermissions()).map(AppUserPermissionRef::new).collect(Collectors.toSet());
        return GlobalAppUserGroupGraphResolverBuilder.of(AppPrincipal.of().getTenant()).build()
                .computeBundle(groups, permissions, Boolean.TRUE.equals(query.getAll()));
    }

    private static Stream<String> nonBlank(String[] ids) {
        return ids == null ? Stream.empty() : Arrays.stream(ids).filter(x -> !NBlankable.isBlank(x));
    }
}
