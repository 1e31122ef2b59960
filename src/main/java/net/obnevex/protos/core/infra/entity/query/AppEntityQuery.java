/*
 * Holds the filter criteria shared by entity queries. There is one selector per entity attribute
 * (id, name, short name, id-or-short-name, owner, creation and modification user, external id,
 * deleted flag), plus a permission list and two lists of property conditions. Every selector is
 * created with this query as its owner, typed as Q, so a chain of calls on a selector can return
 * to the concrete query. A query is filled in one of three ways: through the where* accessors,
 * from a plain data object through the second constructor, or from another query through copyFrom,
 * which first lets AppQuery copy paging, sorting and the never flag.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Getter;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

/**
 * Q is the concrete query type returned by the fluent methods, and R is the entity id type whose
 * Class the constructors need to type the id selector.
 */
@TypeScriptModel("Core")
@AppJsonAware
public class AppEntityQuery<Q extends AppEntityQuery<Q, R>, R> extends AppQuery<Q> {
    @Getter
    private StringQuerySelector<Q> name = new StringQuerySelector<>((Q) this);
    @Getter
    private StringQuerySelector<Q> shortName = new StringQuerySelector<>((Q) this);
    @Getter
    private StringQuerySelector<Q> idOrShortName = new StringQuerySelector<>((Q) this);
    /**
     * The deleted selector starts preset to equal false, and stays that way until a caller or
     * copyFrom changes it.
     */
    @Getter
    private BooleanQuerySelector<Q> deleted = new BooleanQuerySelector<>((Q) this).setEq(false);
    /**
     * Each entry is a named permission requirement. The list can become null when it is copied
     * from a source with no permission list, and wherePermission re-creates it in that case.
     */
    @Getter
    private List<AppPermissionInfo> permissions = new ArrayList<>();
    private List<AppPropertyCondition> extensionConditions = new ArrayList<>();
    private List<AppPropertyCondition> userPropertyConditions = new ArrayList<>();
    /**
     * Final and assigned in each constructor, because its selector needs the id Class, which is
     * only available as a constructor argument.
     */
    private final AppQuerySelector<R, Q> id;
    private AppRefQuerySelector<AppUserRef, Q> creationUser = new AppRefQuerySelector<>(AppUserRef.class, (Q) this);
    private AppRefQuerySelector<AppUserRef, Q> modificationUser = new AppRefQuerySelector<>(AppUserRef.class, (Q) this);
    private AppQuerySelector<AppUserRef, Q> owner = new AppQuerySelector<>(AppUserRef.class, (Q) this);
    private StringQuerySelector<Q> externalId = new StringQuerySelector<>((Q) this);

    public AppEntityQuery(Class<R> idClass) {
        this.id = new AppQuerySelector<>(idClass, (Q) this);
    }

    /**
     * A null data is replaced by an empty data object, so each copyFrom below reads from a real
     * object. The two condition lists are re-created and receive only the non-null entries of the
     * data's lists.
     */
    public AppEntityQuery(Class<R> idClass, AppEntityQueryData data) {
        super(data);
        this.extensionConditions = new ArrayList<>();
        this.userPropertyConditions = new ArrayList<>();
        if (data == null) {
            data = new AppEntityQueryData();
        }
        id = new AppQuerySelector<>(idClass, (Q) this);
        name.copyFrom(data.getName());
        shortName.copyFrom(data.getShortName());
        idOrShortName.copyFrom(data.getIdOrShortName());
        // Blank permission entries are dropped, and a null list in the data leaves permissions
        // null rather than empty.
        this.permissions = data.getPermissions() == null ? null : data.getPermissions().stream().filter(x -> !x.isBlank()).collect(Collectors.toList());
        id.copyFrom(data.getId());
        owner.copyFrom(data.getOwner());
        creationUser.copyFrom(data.getCreationUser());
        externalId.copyFrom(data.getExternalId());
        modificationUser.copyFrom(data.getModificationUser());
        externalId.copyFrom(data.getExternalId());
        if (data.getExtensionConditions() != null) {
            for (AppPropertyCondition c : data.getExtensionConditions()) {
                if (c != null) {
                    this.extensionConditions.add(c);
                }
            }
        }
        if (data.getUserPropertyConditions() != null) {
            for (AppPropertyCondition c : data.getUserPropertyConditions()) {
                if (c != null) {
                    this.userPropertyConditions.add(c);
                }
            }
        }
    }

    @Override
    public void copyFrom(AppQuery<?> data0) {
        if (data0 != null) {
            super.copyFrom(data0);
            if (data0 instanceof AppEntityQuery) {
                // The cast is checked only against the raw class at runtime, so the source's type
                // arguments are assumed to match.
                AppEntityQuery<Q,R> data = (AppEntityQuery<Q,R>) data0;
                name.copyFrom(data.getName());
                shortName.copyFrom(data.getShortName());
                idOrShortName.copyFrom(data.getIdOrShortName());
                this.permissions = data.getPermissions() == null ? null : data.getPermissions().stream().filter(x -> !x.isBlank()).collect(Collectors.toList());
                id.copyFrom(data.whereId());
                owner.copyFrom(data.whereOwner());
                creationUser.copyFrom(data.whereCreationUser());
                externalId.copyFrom(data.whereExternalId());
                modificationUser.copyFrom(data.whereModificationUser());
                deleted.copyFrom(data.whereDeleted());
                if (data.whereExtensionCondition() != null) {
                    for (AppPropertyCondition c : data.whereExtensionCondition()) {
                        if (c != null) {
                            this.extensionConditions.add(c);
                        }
                    }
                }
                if (data.whereUserPropertyCondition() != null) {
                    for (AppPropertyCondition c : data.whereUserPropertyCondition()) {
                        if (c != null) {
                            this.userPropertyConditions.add(c);
                        }
                    }
                }

            }
        }
    }

    public StringQuerySelector<Q> whereExternalId() {
        return externalId;
    }


    /**
     * Returns the field's own list, so a caller adding to it changes this query directly.
     */
    public List<AppPropertyCondition> whereExtensionCondition() {
        return extensionConditions;
    }

    public List<AppPropertyCondition> whereUserPropertyCondition() {
        return userPropertyConditions;
    }

    /**
     * Appends one extension condition and ignores null, returning the query for chaining.
     */
    public Q whereExtensionCondition(AppPropertyCondition c) {
        if (c != null) {
            this.extensionConditions.add(c);
        }
        return (Q) this;
    }

    public Q whereUserPropertyCondition(AppPropertyCondition c) {
        if (c != null) {
            this.userPropertyConditions.add(c);
        }
        return (Q) this;
    }

    public AppQuerySelector<R, Q> whereId() {
        return id;
    }

    public AppQuerySelector<AppUserRef, Q> whereOwner() {
        return owner;
    }

    public AppRefQuerySelector<AppUserRef, Q> whereCreationUser() {
        return creationUser;
    }

    public AppRefQuerySelector<AppUserRef, Q> whereModificationUser() {
        return modificationUser;
    }

    public StringQuerySelector<Q> whereShortName() {
        return shortName;
    }

    public StringQuerySelector<Q> whereIdOrShortName() {
        return idOrShortName;
    }

    public StringQuerySelector<Q> whereName() {
        return name;
    }

    /**
     * Replaces any existing entry with the same name. For example, given [read, write] and a new
     * write entry, the old write is removed and the new one appended, giving [read, write]. A
     * blank entry only removes the same-named entries and adds nothing.
     */
    public Q wherePermission(AppPermissionInfo permissionInfo) {
        if (permissionInfo != null) {
            if (permissions != null) {
                permissions.removeIf(x -> Objects.equals(x.getName(), permissionInfo.getName()));
            }
            if (!permissionInfo.isBlank()) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(permissionInfo);
            }
        }
        return (Q) this;
    }

    public BooleanQuerySelector<Q> whereDeleted() {
        return deleted;
    }
}
