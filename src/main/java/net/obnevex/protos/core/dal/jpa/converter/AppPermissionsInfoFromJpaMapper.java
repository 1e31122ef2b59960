/*
 * Rebuilds domain permission info from its JPA embeddable. The owner goes through the context
 * mapper, and the read and write rights are each rebuilt as an AppPermissionInfo named "read" or
 * "write". Each right stores its user ids and group ids as strings joined by U+2E19. copy splits
 * those strings, wraps each id in an AppUserRef or AppUserGroupRef, collects them into HashSets
 * and passes the stored all-flag through as is. map creates an empty AppPermissionsInfo and fills
 * it through copy.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import java.util.HashSet;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.mapper.TypeMapper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperContext;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

public class AppPermissionsInfoFromJpaMapper implements TypeMapper {
    @Override
    public boolean copy(Object source, Object target, TypeMapperContext context) {
        JpaAppPermissionsInfoEmbeddable jpa = (JpaAppPermissionsInfoEmbeddable) source;
        AppPermissionsInfo permissions = (AppPermissionsInfo) target;

        // The owner is requested as AppEntityRef and then cast, so this needs the context to hand
        // back an AppUserRef instance for that request.
        permissions.setOwner((AppUserRef) context.mapToType(jpa.getOwner(), AppEntityRef.class));
        permissions.setReadPermission(
                new AppPermissionInfo("read",
                new HashSet<>(NStringUtils.split(jpa.getReadUsers(),"\u2e19",true,true).stream().map(x -> new AppUserRef(
                        x
                )).toList()),
                new HashSet<>(NStringUtils.split(jpa.getReadGroups(),"\u2e19",true,true).stream().map(x -> new AppUserGroupRef(
                        x
                )).toList()),
                jpa.getReadAll()
        ));
        permissions.setWritePermission(
                new AppPermissionInfo("write",
                new HashSet<>(NStringUtils.split(jpa.getWriteUsers(),"\u2e19",true,true).stream().map(x -> new AppUserRef(
                        x
                )).toList()),
                new HashSet<>(NStringUtils.split(jpa.getWriteGroups(),"\u2e19",true,true).stream().map(x -> new AppUserGroupRef(
                        x
                )).toList()),
                jpa.getWriteAll()
        ));
        return true;
    }

    @Override
    public Object map(Object source, TypeMapperContext context) {
        AppPermissionsInfo permissions = new AppPermissionsInfo();
        copy(source, permissions, context);
        return permissions;
    }
}
