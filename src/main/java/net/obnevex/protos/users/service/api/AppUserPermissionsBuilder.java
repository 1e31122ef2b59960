/*
 * Accumulates two ordered, duplicate-free sets of strings, permission names and group names,
 * through chainable add methods that each return this same builder. The entity methods ask the
 * users module for the permission definitions of the given entity names. They keep only
 * definitions whose mode and type are both non-privileged, drop a method-specific list of
 * permission types, and add the names of what is left. Each Class overload only turns classes into
 * their names and delegates to its String twin. Calls may come in any order and may repeat, and
 * the accessors at the end hand out copies of what has been gathered so far.
 */
package net.obnevex.protos.users.service.api;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;

/**
 * Collects permission and group names, resolving entity permissions
 * through the users module and keeping only non-privileged ones.
 */
public class AppUserPermissionsBuilder {

    /**
     * Source of permission definitions for every entity-based add method; it is not null-checked,
     * so a null module fails with a NullPointerException once one of those methods reaches the
     * resolve call.
     */
    private AppUsersModule usersModule;
    /**
     * Insertion-ordered, so the arrays and sets returned later list names in the order they were
     * first added, and adding a name again keeps its first position.
     */
    private Set<String> permissions = new LinkedHashSet<>();
    private Set<String> groups = new LinkedHashSet<>();

    public AppUserPermissionsBuilder(AppUsersModule usersModule) {
        this.usersModule = usersModule;
    }

    /**
     * Converts each class with Class.getName and delegates. A null array adds nothing, while a
     * null element inside the array throws a NullPointerException during the mapping.
     */
    public AppUserPermissionsBuilder addAdminEntityEditorPermissions(Class... entities) {
        if (entities != null) {
            addAdminEntityEditorPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * The widest entity filter: every definition with non-privileged mode and type is kept,
     * including the three EDITOR_ types that the headless variants remove.
     */
    public AppUserPermissionsBuilder addAdminEntityEditorPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream()
                    .filter(x -> x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged())
                    .map(x -> x.getName()).toList());
        }
        return this;
    }

    public AppUserPermissionsBuilder addAdminEntityHeadlessPermissions(Class... entities) {
        if (entities != null) {
            addAdminEntityHeadlessPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * Same base filter as the admin editor variant, minus EDITOR_DETAILS, EDITOR_FIND and
     * EDITOR_LIST.
     */
    public AppUserPermissionsBuilder addAdminEntityHeadlessPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                // The privilege check runs first, so a privileged definition is rejected whatever
                // its type and the switch only chooses among non-privileged ones.
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    switch (x.getPermissionType()) {
                        case EDITOR_DETAILS:
                        case EDITOR_FIND:
                        case EDITOR_LIST:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    public AppUserPermissionsBuilder addReadWriteEntityEditorPermissions(Class... entities) {
        if (entities != null) {
            addReadWriteEntityEditorPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * Drops only REMOVE and UNDO_REMOVE; SOFT_REMOVE, UPDATE, ADD and the editor types stay in.
     */
    public AppUserPermissionsBuilder addReadWriteEntityEditorPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    switch (x.getPermissionType()) {
                        case REMOVE:
                        case UNDO_REMOVE:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    public AppUserPermissionsBuilder addReadWriteEntityHeadlessPermissions(Class... entities) {
        if (entities != null) {
            addReadWriteEntityHeadlessPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * Read-write exclusions combined with the headless ones: REMOVE, UNDO_REMOVE and the three
     * EDITOR_ types are dropped.
     */
    public AppUserPermissionsBuilder addReadWriteEntityHeadlessPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    switch (x.getPermissionType()) {
                        case REMOVE:
                        case UNDO_REMOVE:
                        case EDITOR_DETAILS:
                        case EDITOR_FIND:
                        case EDITOR_LIST:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    public AppUserPermissionsBuilder addReadOnlyEntityEditorPermissions(Class... entities) {
        if (entities != null) {
            addReadOnlyEntityEditorPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    public AppUserPermissionsBuilder addReadOnlyEntityEditorPermissions(String... entities) {
        // Unlike its siblings, this method also skips the module call when the array is empty, so
        // it never asks resolvePermissionDefsByEntities about zero entities.
        if (entities != null && entities.length > 0) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    // Drops the add, update and remove types (REMOVE, UPDATE, SOFT_REMOVE,
                    // UNDO_REMOVE, ADD) while the editor types remain.
                    switch (x.getPermissionType()) {
                        case REMOVE:
                        case UPDATE:
                        case SOFT_REMOVE:
                        case UNDO_REMOVE:
                        case ADD:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    public AppUserPermissionsBuilder addReadOnlyEntityHeadlessPermissions(Class... entities) {
        if (entities != null) {
            addReadOnlyEntityHeadlessPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * Strictest filter: the read-only exclusions plus the three EDITOR_ types. For definitions of
     * types ADD, UPDATE, EDITOR_LIST and one non-privileged type named in no case, only that last
     * one's name is added.
     */
    public AppUserPermissionsBuilder addReadOnlyEntityHeadlessPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    switch (x.getPermissionType()) {
                        case REMOVE:
                        case UPDATE:
                        case SOFT_REMOVE:
                        case UNDO_REMOVE:
                        case EDITOR_DETAILS:
                        case EDITOR_FIND:
                        case EDITOR_LIST:
                        case ADD:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    public AppUserPermissionsBuilder addAddOnlyEntityEditorPermissions(Class... entities) {
        if (entities != null) {
            addAddOnlyEntityEditorPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * Like the read-only editor filter, but ADD is kept; only REMOVE, UPDATE, SOFT_REMOVE and
     * UNDO_REMOVE are dropped.
     */
    public AppUserPermissionsBuilder addAddOnlyEntityEditorPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    switch (x.getPermissionType()) {
                        case REMOVE:
                        case UPDATE:
                        case SOFT_REMOVE:
                        case UNDO_REMOVE:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    /**
     * Each module name that NBlankable does not treat as blank becomes a group name through
     * AppSecurityInfra.getUserGroupNameForModule. A null array adds nothing.
     */
    public AppUserPermissionsBuilder addModuleGroups(String... others) {
        if (others != null) {
            for (String other : others) {
                if (!NBlankable.isBlank(other)) {
                    groups.add(AppSecurityInfra.getUserGroupNameForModule(other));
                }
            }
        }
        return this;
    }

    /**
     * Stores the names as given, without the module-to-group conversion that addModuleGroups
     * applies.
     */
    public AppUserPermissionsBuilder addGroups(String... others) {
        if (others != null) {
            for (String other : others) {
                if (!NBlankable.isBlank(other)) {
                    groups.add(other);
                }
            }
        }
        return this;
    }

    /**
     * Builds each name as prefix, dot, suffix: prefix "users" with suffixes "read" and "write"
     * adds "users.read" and "users.write". Only the suffixes are checked for blankness, not the
     * prefix.
     */
    public AppUserPermissionsBuilder addPermissionsWithPrefix(String prefix, String... permissionsSuffixes) {
        if (permissionsSuffixes != null) {
            for (String other : permissionsSuffixes) {
                if (!NBlankable.isBlank(other)) {
                    permissions.add(prefix + "." + other);
                }
            }
        }
        return this;
    }

    /**
     * The parameter shadows the field, hence the explicit this.permissions when adding.
     */
    public AppUserPermissionsBuilder addPermissions(String... permissions) {
        if (permissions != null) {
            for (String other : permissions) {
                if (!NBlankable.isBlank(other)) {
                    this.permissions.add(other);
                }
            }
        }
        return this;
    }

    public AppUserPermissionsBuilder addAddOnlyEntityHeadlessPermissions(Class... entities) {
        if (entities != null) {
            addAddOnlyEntityHeadlessPermissions(Arrays.stream(entities).map(Class::getName).toArray(String[]::new));
        }
        return this;
    }

    /**
     * Add-only exclusions combined with the headless ones: ADD survives, while the four update and
     * remove types and the three EDITOR_ types are dropped.
     */
    public AppUserPermissionsBuilder addAddOnlyEntityHeadlessPermissions(String... entities) {
        if (entities != null) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entities).stream().filter(x -> {
                if (x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isNonPrivileged()) {
                    switch (x.getPermissionType()) {
                        case REMOVE:
                        case UPDATE:
                        case SOFT_REMOVE:
                        case UNDO_REMOVE:
                        case EDITOR_DETAILS:
                        case EDITOR_FIND:
                        case EDITOR_LIST:
                            return false;
                        default:
                            return true;
                    }
                }
                return false;
            }).map(x -> x.getName()).toList());
        }
        return this;
    }

    /**
     * Builds a fresh array on each call, in insertion order; changing it leaves the builder
     * untouched.
     */
    public String[] permissionsArray() {
        return permissions.toArray(new String[0]);
    }

    /**
     * Returns a new copy, so callers may modify it without affecting later results.
     */
    public Set<String> permissionSet() {
        return new LinkedHashSet<>(permissions);
    }

    public String[] groupsArray() {
        return groups.toArray(new String[0]);
    }

    public Set<String> groupsSet() {
        return new LinkedHashSet<>(groups);
    }
}
