/*
 * Maps documents of the "AppUserPermission" MongoDB collection, each naming a module, a permission
 * mode and a permission type alongside the fields inherited from MongoAppEntity.
 */
package net.obnevex.protos.users.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Equality and hashing also compare the inherited entity fields, so matching module, mode and type
 * alone do not make two permissions equal.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@Document("AppUserPermission")
@CompoundIndexes({
})
public class MongoAppUserPermission extends MongoAppEntity {

    // Single-field index so queries filtering permissions by module avoid a collection scan.
    @Indexed
    private String module;
    private AppUserPermissionMode permissionMode;
    private AppUserPermissionType permissionType;
}
