/*
 * Flattens domain permission info into its JPA embeddable. The owner goes through the context
 * mapper. Each of the read and write rights is reduced to its user ids and group ids, each list
 * joined into one string by JpaConvertUtils, plus a boolean all-flag. A missing right is stored as
 * open to all with no users or groups, and an unset all-flag is derived from the stored ids. map
 * fills a fresh embeddable through copy.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.infra.model.mapper.TypeMapper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperContext;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

public class AppPermissionsInfoToJpaMapper implements TypeMapper {
    @Override
    public boolean copy(Object source, Object target, TypeMapperContext context) {
        AppPermissionsInfo permissions = (AppPermissionsInfo) source;
        JpaAppPermissionsInfoEmbeddable jpa = (JpaAppPermissionsInfoEmbeddable) target;
        jpa.setOwner(context.mapToType(permissions.getOwner(), JpaAppEntityRefEmbeddable.class));

        AppPermissionInfo readPermission = permissions.getReadPermission();
        // With no read permission object, reading is stored as allowed to all and both id columns
        // are cleared, so a reused target keeps no stale ids.
        if (readPermission == null) {
            jpa.setReadAll(true);
            jpa.setReadUsers(null);
            jpa.setReadGroups(null);
        } else {
            jpa.setReadUsers(JpaConvertUtils.convertNonBlankStringCollectionToString(
                    readPermission.getUsers() == null?null:readPermission.getUsers().stream().map(x -> x.getId()).toList()
            ));
            jpa.setReadGroups(JpaConvertUtils.convertNonBlankStringCollectionToString(
                    readPermission.getGroups() == null?null:readPermission.getGroups().stream().map(x -> x.getId()).toList()
            ));
            Boolean all = readPermission.getAll();
            // The flag is derived only after the id strings are written, because it reads them
            // back from the embeddable. For example, no users and no groups gives true, while one
            // stored user id gives false.
            if(all==null){
                all=NBlankable.isBlank(jpa.getReadUsers()) && NBlankable.isBlank(jpa.getReadGroups());
            }
            jpa.setReadAll(all);
        }

        AppPermissionInfo writePermission = permissions.getWritePermission();
        // Write rights follow the same rules as read rights, including the open-to-all default
        // when absent.
        if (writePermission == null) {
            jpa.setWriteAll(true);
            jpa.setWriteUsers(null);
            jpa.setWriteGroups(null);
        } else {
            jpa.setWriteUsers(JpaConvertUtils.convertNonBlankStringCollectionToString(
                    writePermission.getUsers() == null?null:writePermission.getUsers().stream().map(x -> x.getId()).toList()
            ));
            jpa.setWriteGroups(JpaConvertUtils.convertNonBlankStringCollectionToString(
                    writePermission.getGroups() == null?null:writePermission.getGroups().stream().map(x -> x.getId()).toList()
            ));
            Boolean all = writePermission.getAll();
            if(all==null){
                all=NBlankable.isBlank(jpa.getWriteUsers()) && NBlankable.isBlank(jpa.getWriteGroups());
            }
            jpa.setWriteAll(all);
        }

        return true;
    }

    @Override
    public Object map(Object source, TypeMapperContext context) {
        JpaAppPermissionsInfoEmbeddable jpa = new JpaAppPermissionsInfoEmbeddable();
        copy(source, jpa, context);
        return jpa;
    }
}
