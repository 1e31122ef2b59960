/*
 * Holds the inputs of a group bundle query: two string arrays plus an optional all flag. The
 * explicit setters return the instance, so a query can be built in one chained expression.
 */
package net.obnevex.protos.core.infra.security;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class AppUserGroupBundleQuery {

    private String[] baseGroups;
    private String[] groupPermissions;
    /**
     * Boxed, so it stays null when never set; callers of getAll must handle null.
     */
    private Boolean all;

    public String[] getBaseGroups() {
        return baseGroups;
    }

    /**
     * Returning this allows chaining; Lombok does not generate a void setter when a method of this
     * name already exists.
     */
    public AppUserGroupBundleQuery setBaseGroups(String[] groupChildren) {
        this.baseGroups = groupChildren;
        return this;
    }

    public String[] getGroupPermissions() {
        return groupPermissions;
    }

    public AppUserGroupBundleQuery setGroupPermissions(String[] groupPermissions) {
        this.groupPermissions = groupPermissions;
        return this;
    }

    public Boolean getAll() {
        return all;
    }

    public AppUserGroupBundleQuery setAll(Boolean all) {
        this.all = all;
        return this;
    }
}
