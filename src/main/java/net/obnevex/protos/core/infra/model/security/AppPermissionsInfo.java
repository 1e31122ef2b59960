/*
 * Holds the access rules for one item: an owner, read and write permissions, and a map of other
 * named permissions. The copy constructor and clone both give copies with their own permission
 * objects in the map, but the constructor also copies read and write permissions and keeps the
 * map's order. A new instance starts with read and write permissions that grant nobody and are not
 * blank.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppIndexedField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class AppPermissionsInfo implements Cloneable {
    @AppIndexedField
    private AppUserRef owner;
    /**
     * ofRead and ofWrite set all to false, so these defaults count as empty but not blank.
     */
    private AppPermissionInfo readPermission = AppPermissionInfo.ofRead();
    private AppPermissionInfo writePermission = AppPermissionInfo.ofWrite();
    private Map<String, AppPermissionInfo> otherPermissions = new LinkedHashMap<>();

    public AppPermissionsInfo() {
    }

    /**
     * The owner reference is shared; a null read or write permission in other becomes an unnamed
     * empty permission here rather than null.
     */
    public AppPermissionsInfo(AppPermissionsInfo other) {
        if (other != null) {
            this.owner = other.getOwner();
            this.readPermission = new AppPermissionInfo(other.getReadPermission());
            this.writePermission = new AppPermissionInfo(other.getWritePermission());
            for (Map.Entry<String, AppPermissionInfo> e : other.otherPermissions.entrySet()) {
                this.otherPermissions.put(e.getKey(), new AppPermissionInfo(e.getValue()));
            }
        }
    }

    public AppPermissionsInfo(AppUserRef owner) {
        this.owner = owner;
    }

    public AppUserRef getOwner() {
        return owner;
    }

    public AppPermissionsInfo setOwner(AppUserRef owner) {
        this.owner = owner;
        return this;
    }

    public AppPermissionInfo getReadPermission() {
        return readPermission;
    }

    public AppPermissionsInfo setReadPermission(AppPermissionInfo readPermission) {
        this.readPermission = readPermission;
        return this;
    }

    public AppPermissionInfo getWritePermission() {
        return writePermission;
    }

    public AppPermissionsInfo setWritePermission(AppPermissionInfo writePermission) {
        this.writePermission = writePermission;
        return this;
    }

    public Map<String, AppPermissionInfo> getOtherPermissions() {
        return otherPermissions;
    }

    /**
     * The map is stored as given, not copied.
     */
    public AppPermissionsInfo setOtherPermissions(Map<String, AppPermissionInfo> otherPermissions) {
        this.otherPermissions = otherPermissions;
        return this;
    }

    /**
     * Goes through clone, not the copy constructor, so the read and write permission objects stay
     * shared with the original.
     */
    public AppPermissionsInfo copy() {
        return clone();
    }

    @Override
    public AppPermissionsInfo clone() {
        AppPermissionsInfo cloned = null;
        try {
            // Object.clone copies field references, so owner, readPermission and writePermission
            // point to the same objects as in the original.
            cloned = (AppPermissionsInfo) super.clone();
            // Only the values in otherPermissions are cloned. The result is a HashMap, not a
            // LinkedHashMap, so entry order may change. Null values are kept.
            cloned.otherPermissions = cloned.otherPermissions == null ? null :
                    cloned.otherPermissions.entrySet().stream().map(x -> new AbstractMap.SimpleEntry<>(x.getKey(),
                            x.getValue() == null ? null : x.getValue().clone())).collect(
                            HashMap<String, AppPermissionInfo>::new,
                            (m, e) -> m.put(e.getKey(), e.getValue()),
                            Map::putAll
                    );
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
