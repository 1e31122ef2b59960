/*
 * Accumulates Spring Data MongoDB Criteria for one document type alongside an AppQuery, then runs
 * it to fetch documents, reference projections or a count. Each where method ANDs a condition
 * built by MongoRepoHelper onto the single criteria field and returns the same builder, so calls
 * chain, while or and and merge another builder's criteria. empty() yields a shallow clone without
 * criteria that is used to build sub-conditions. Before any execution the interceptors rewrite the
 * AppQuery in list order, and a query flagged as never returns empty results without a database
 * call.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

public class MongoMinimalQueryBuilder<Q extends AppQuery<Q>, M> implements Cloneable {

    private final MongoTemplate mongoTemplate;
    private final AppQuery<Q> query;
    /**
     * Starts null and is replaced in place by each where, or and and call; only empty() and
     * whereFalse discard it.
     */
    private Criteria criteria;
    private final Class<M> mongoItemType;
    /**
     * Used only by getRefList to map projected documents to reference types.
     */
    @Autowired
    protected GlobalTypeMapperRepository globalTypeMapperRepository;
    /**
     * Applied in list order by transformQuery before each execution, so it must be non-null even
     * when empty.
     */
    private List<AppQueryInterceptor<Q>> queryTransforms;

    public MongoMinimalQueryBuilder(
            MongoTemplate mongoTemplate,
            AppQuery<Q> query,
            Class<M> mongoItemType,
            boolean global,
            List<AppQueryInterceptor<Q>> queryTransforms
    ) {
        this.mongoTemplate = mongoTemplate;
        this.queryTransforms = queryTransforms;
        this.query = query;
        this.mongoItemType = mongoItemType;
        // Unless global, the query is pinned to the tenant of AppPrincipal.of() and a tenant
        // condition becomes the first criterion, so later conditions are ANDed onto it.
        if (!global) {
            query.setTenant(AppPrincipal.of().getTenant());
            whereTenantIs(query.getTenant());
        }
    }

    public Q getQuery() {
        return (Q) query;
    }

    public MongoMinimalQueryBuilder<Q, M> empty() {
        // The clone is shallow: it shares the query, template, interceptor list and mapper, and
        // only criteria is independent, so changes to the query through the clone also reach this
        // builder.
        MongoMinimalQueryBuilder<Q, M> c = this.clone();
        c.criteria = null;
        return c;
    }

    public MongoMinimalQueryBuilder<Q, M> whereDeletedIs(boolean deleted) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereDeletedIs(deleted));
        return this;
    }

    /**
     * The permission name picks the field: "read" and "write" use readPermission and
     * writePermission, and any other name uses otherPermissions.<name>, so "approve" tests
     * permissions.otherPermissions.approve.all. A non-null all flag adds a test of that .all field
     * against it, defaulting to false. With no groups or users and a null all flag, nothing
     * matches. Otherwise an OR group of .all being true, a listed group in .groups and a listed
     * user in .users or permissions.owner is ANDed on. A null argument leaves the builder
     * unchanged.
     */
    public MongoMinimalQueryBuilder<Q, M> whereAllowed(AppPermissionInfo allowed) {
        if (allowed != null) {
            empty();
            // A null or empty list counts as none.
            boolean someGroups = allowed.getGroups() != null && allowed.getGroups().size() > 0;
            boolean someUsers = allowed.getUsers() != null && allowed.getUsers().size() > 0;
            if (allowed.getAll() != null) {
                empty();
                switch (allowed.getName()) {
                    case "read": {
                        whereBooleanIs("permissions.readPermission.all", allowed.getAll(), false);
                        break;
                    }
                    case "write": {
                        whereBooleanIs("permissions.writePermission.all", allowed.getAll(), false);
                        break;
                    }
                    default: {
                        whereBooleanIs("permissions.otherPermissions." + allowed.getName() + ".all", allowed.getAll(), false);
                        break;
                    }
                }
            }
            if (!someGroups && !someUsers) {
                if (allowed.getAll() == null) {
                    whereFalse();
                }
            } else {
                // g is a fresh clone without criteria; each branch below ORs another clone's
                // single condition into it, and the whole group is ANDed onto this builder at the
                // end.
                MongoMinimalQueryBuilder<Q, M> g = empty();

                switch (allowed.getName()) {
                    case "read": {
                        g.or(empty().whereBooleanIs("permissions.readPermission.all", true, false));
                        break;
                    }
                    case "write": {
                        g.or(empty().whereBooleanIs("permissions.writePermission.all", true, false));
                        break;
                    }
                    default: {
                        g.or(empty().whereBooleanIs("permissions.otherPermissions." + allowed.getName() + ".all", true, false));
                        break;
                    }
                }
                if (someGroups) {
                    switch (allowed.getName()) {
                        case "read": {
                            g.or(empty().whereContainsVal2("permissions.readPermission.groups", allowed.getGroups()));
                            break;
                        }
                        case "write": {
                            g.or(empty().whereContainsVal2("permissions.writePermission.groups", allowed.getGroups()));
                            break;
                        }
                        default: {
                            g.or(empty().whereContainsVal2("permissions.otherPermissions." + allowed.getName() + ".groups", allowed.getGroups()));
                            break;
                        }
                    }
                }
                if (someUsers) {
                    switch (allowed.getName()) {
                        case "read": {
                            g.or(empty().whereContainsVal2("permissions.readPermission.users", allowed.getUsers()));
                            break;
                        }
                        case "write": {
                            g.or(empty().whereContainsVal2("permissions.writePermission.users", allowed.getUsers()));
                            break;
                        }
                        default: {
                            g.or(empty().whereContainsVal2("permissions.otherPermissions." + allowed.getName() + ".users", allowed.getUsers()));
                            break;
                        }
                    }
                    // Listed users also qualify when they appear as the document's owner.
                    g.or(empty().whereContainsVal2("permissions.owner", allowed.getUsers()));
                }
                and(g);
            }
        }
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> doWith(Consumer<MongoMinimalQueryBuilder<Q, M>> me) {
        // Lets a caller apply a block of conditions without breaking a call chain.
        me.accept(this);
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereTenantIs(String value) {
        return whereIsNonNull("tenant", value);
    }

    public MongoMinimalQueryBuilder<Q, M> whereIsNull(String name) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereIsNull(name));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> or(MongoMinimalQueryBuilder<Q, M> other) {
        // Only other's criteria is read; its query and interceptors play no part here.
        this.criteria = MongoRepoHelper.or(this.criteria, other.criteria);
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> and(MongoMinimalQueryBuilder<Q, M> other) {
        this.criteria = MongoRepoHelper.and(this.criteria, other.criteria);
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereFalse() {
        // replaces all criteria with a condition on a field that never exists, so nothing matches
        this.criteria = Criteria.where("nonExistingField").exists(true);
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereBooleanIs(String name, Boolean value, Boolean defaultValue) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereBooleanIs(name, value, defaultValue));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereIsNonNull(String name, String value) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereIsNonNull(String name, LocalTime value) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereIsNonNull(String name, LocalDate value) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereIsNonNull(String name, Instant value) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereParent(StringQuerySelectorData parentId) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereParent(parentId));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereAncestor(StringQuerySelectorData ancestorId) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereAncestor(ancestorId));
        return this;
    }

    public <A extends AppEntityRef> MongoMinimalQueryBuilder<Q, M> whereContainsRef(String name, AppQuerySelector<A, Q> where) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereContainsRef(name, where));
        return this;
    }

    public MongoMinimalQueryBuilder<Q, M> whereOwners(AppQuerySelector<AppUserRef, Q> where) {
        return whereContainsRef("permissions.owner", where);
    }

    public <A extends AppEntityRef> MongoMinimalQueryBuilder<Q, M> whereElementMatchContainsRef(String arr, String itemExpr, AppQuerySelector<A, Q> where) {
        // The condition is built relative to each array element and wrapped in $elemMatch, so all
        // its parts must hold on the same element; a null condition from the helper leaves
        // criteria unchanged.
        Criteria r = MongoRepoHelper.whereContainsRef(itemExpr, where);
        if (r != null) {
            this.criteria = MongoRepoHelper.and(this.criteria, Criteria.where(arr).elemMatch(r));
        }
        return this;
    }

    public <A> MongoMinimalQueryBuilder<Q, M> whereContainsVal(String name, AppQuerySelector<A, Q> where) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereContainsVal(name, where));
        return this;
    }

    public <A> MongoMinimalQueryBuilder<Q, M> whereContainsVal2(String name, Collection<A> where) {
        this.criteria = MongoRepoHelper.and(this.criteria, MongoRepoHelper.whereContainsVal2(name, where));
        return this;
    }

    private AppQuery<Q> transformQuery() {
        // Each interceptor receives the previous one's output; the result is used for this call
        // only, and the stored query field is not reassigned.
        Q query = (Q) this.query;
        for (AppQueryInterceptor<Q> t : this.queryTransforms) {
            query = t.transformQuery(query);
        }
        return query;
    }

    public List<M> getMongoResultList() {
        AppQuery<Q> q = transformQuery();
        // A never query short-circuits to a new mutable empty list; otherwise the transformed
        // query and the builder's criteria go to the helper.
        if (q.isNever()) {
            return new ArrayList<>();
        }
        return MongoRepoHelper.getPageContent(mongoTemplate, q, criteria, mongoItemType);
    }

    public <T extends AppItemRef> List<T> getRefList(Class<T> rt) {
        AppQuery<Q> q = transformQuery();
        if (q.isNever()) {
            return new ArrayList<>();
        }
        // Without criteria an empty Query is used, which matches all documents of the type.
        Query qq = this.criteria == null ? new Query() : new Query(this.criteria);
        // Only these fields are loaded, so rt must be mappable from them alone. The normal result
        // from Stream.toList is unmodifiable, unlike the mutable list returned for a never query.
        qq.fields().include("_id", "id", "name", "shortName", "longName", "photo");
        return MongoRepoHelper.getPageContent(mongoTemplate, q, qq, mongoItemType)
                .stream().map(x -> globalTypeMapperRepository.mapToType(x, rt)).toList();
    }

    public long getResultCount() {
        AppQuery<Q> q = transformQuery();
        // A never query counts as 0 without a database call.
        if (q.isNever()) {
            return 0;
        }
        return MongoRepoHelper.getPageCount(mongoTemplate, q, this.criteria, mongoItemType);
    }

    @Override
    protected MongoMinimalQueryBuilder<Q, M> clone() {
        // super.clone copies fields shallowly; because the class implements Cloneable, the catch
        // only wraps a checked exception that does not arise here.
        try {
            return (MongoMinimalQueryBuilder<Q, M>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
