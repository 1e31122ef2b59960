/*
 * Turns an entity query into a Spring Data MongoDB Criteria and runs it as a paged list of
 * documents, a reduced list of references, or a count. The constructor passes the query through
 * the interceptors in order and pins it to the current principal's tenant. It then ANDs one
 * condition per selector into the criteria field: names, ids, owners, trace users, home
 * institution, permissions, tree position, deleted flag and property conditions. The public where
 * methods keep combining onto that same field and return this, so calls chain; empty() clones the
 * builder without criteria to build sub-expressions that or() and and() merge back. The three
 * result methods read the final criteria, and when the query is marked never they return an empty
 * result without querying the database.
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
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.CompQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.expr.CNodes;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

public class MongoQueryBuilder<R extends AppEntityRef,Q extends AppEntityQuery<Q,R>,M> implements Cloneable{
    private final MongoTemplate mongoTemplate;
    private final AppEntityQuery<Q,R> query;
    /**
     * Accumulated filter: null until the first condition is added, then given a new value by each
     * where, and, or and whereFalse step; the result methods pass it on as it stands at the time
     * of the call.
     */
    private Criteria criteria;
    private final Class<M> mongoItemType;
    private GlobalTypeMapperRepository globalTypeMapperRepository;
    /**
     * Interceptors applied by transformQuery in list order, each receiving the previous one's
     * output; it must be assigned before transformQuery runs.
     */
    private List<AppQueryInterceptor<Q>> queryTransforms;

    public MongoQueryBuilder(MongoTemplate mongoTemplate,
                             AppEntityQuery<Q,R> query,
                             Class<M> mongoItemType,
                             GlobalTypeMapperRepository globalTypeMapperRepository,
                             List<AppQueryInterceptor<Q>> queryTransforms
                             ) {
        this.globalTypeMapperRepository = globalTypeMapperRepository;
        this.queryTransforms = queryTransforms;
        this.mongoTemplate = mongoTemplate;
        // transformQuery reads the queryTransforms field, so the assignments above must come
        // first; reassigning the parameter too makes every later line read the transformed query,
        // and a null interceptor list throws NullPointerException in the for-each loop.
        this.query = query = transformQuery(query);
        // The tenant on the transformed query is overwritten with the current principal's tenant
        // before the tenant filter is added, so a tenant chosen by the caller is replaced.
        query.setTenant(AppPrincipal.of().getTenant());
        this.mongoItemType = mongoItemType;
        whereTenantIs(query.getTenant());
        whereStringQuerySelector(
                "name",
                query.getName()
        );
        whereStringQuerySelector(
                "shortName",
                query.getShortName()
        );
        // The single idOrShortName value may match either _id or shortName; that pair is ORed,
        // then ANDed with the rest.
        criteria = MongoRepoHelper.and(
                criteria,
                MongoRepoHelper.or(
                        MongoRepoHelper.whereStringSelector(
                                "_id",
                                query.getIdOrShortName()
                        ),
                        MongoRepoHelper.whereStringSelector(
                                "shortName",
                                query.getIdOrShortName()
                        )
                )
        );
        // The owner and the two trace users each add one reference condition on their own path,
        // all ANDed together.
        whereRefQuerySelector(
                "permissions.owner",
                query.whereOwner()
        );
        whereRefQuerySelector(
                "trace.creationUser",
                query.whereCreationUser()
        );
        whereRefQuerySelector(
                "trace.modificationUser",
                query.whereModificationUser()
        );
        // Both home-entity query types get the same homeInstitution condition; each is tested
        // separately and its selector cast to the raw AppQuerySelector so it fits
        // whereRefQuerySelector's generic parameter.
        if (query instanceof AppHomeEntityQuery<?,?> q) {
            whereRefQuerySelector(
                    "homeInstitution",
                    (AppQuerySelector) q.whereHomeInstitution()
            );
        } else if (query instanceof AppTreeHomeEntityQuery<?,?> q) {
            whereRefQuerySelector(
                    "homeInstitution",
                    (AppQuerySelector) q.whereHomeInstitution()
            );
        }
        // A null permission list adds nothing; otherwise each permission is ANDed on its own, so a
        // document must satisfy every listed permission, not just one.
        if (query.getPermissions() != null) {
            for (AppPermissionInfo permission : query.getPermissions()) {
                whereAllowed(permission);
            }
        }
        whereStringQuerySelector(
                "externalId",
                query.whereExternalId()
        );
        // Tree queries add parent, ancestor and self-or-ancestor conditions, each built by
        // MongoRepoHelper from the selector's data form.
        if (query instanceof AppTreeEntityQuery<Q,R> taq) {
            whereParent(taq.whereParentId());
            whereAncestor(taq.whereAncestorId());
            whereSelfOrAncestor(taq.whereSelfOrAncestorId());
            // getIn() is dereferenced directly, so it must not be null; an empty list adds no
            // condition, otherwise the given ids are matched against hierarchyInfo.ancestorIds.
            if(!taq.whereChildrenIds().getIn().isEmpty()){
                whereContainsVal2("hierarchyInfo.ancestorIds",taq.whereChildrenIds().getIn());
            }
            // Root selection is read from two fields, nullified and eq, and each adds its own
            // parentId test; both are ANDed, so nullified=true with eq=false asks for parentId
            // null and not null at once, and no document matches.
            if (taq.whereRoot().getNullified()!=null) {
                if (taq.whereRoot().getNullified()) {
                    criteria = MongoRepoHelper.and(criteria,
                            Criteria.where("hierarchyInfo.parentId").isNull());
                } else {
                    criteria = MongoRepoHelper.and(criteria,
                            Criteria.where("hierarchyInfo.parentId").ne(null));
                }
            }
            if (taq.whereRoot().getEq()!=null) {
                if (taq.whereRoot().getEq()) {
                    criteria = MongoRepoHelper.and(criteria,
                            Criteria.where("hierarchyInfo.parentId").isNull());
                } else {
                    criteria = MongoRepoHelper.and(criteria,
                            Criteria.where("hierarchyInfo.parentId").ne(null));
                }
            }
        }
        // The deleted filter is added only for document types that hold a trace (MongoAppEntity).
        // For other types the selector is ignored.
        if (query.getDeleted() != null && MongoAppEntity.class.isAssignableFrom(mongoItemType)) {
            whereDeletedBooleanQuerySelector(query.getDeleted());
        }
        // Ids from the selector's references are mapped through AppItemRef::getId and compared
        // with _id.
        whereId(query.whereId());
        // Each condition becomes an elemMatch on one entry of "props" with the given name,
        // comparing the field "value." + storeName(), or the stored text "value.value" when the
        // condition's value is null. getOtherValue() may be null.
        for (AppPropertyCondition c : query.whereExtensionCondition()) {
            criteria = MongoRepoHelper.and(
                    criteria,
                    MongoRepoHelper.createCriteria(CNodes.elemMatch(
                            CNodes.id("props"),
                            CNodes.and(
                                    CNodes.eq(CNodes.id("name"), CNodes.lit(c.getName())),
                                    CNodes.op(c.getOp(), CNodes.id("value." + (c.getValue() == null ? "value" : c.getValue().storeName())), CNodes.lit(c.getValue() == null ? null : c.getValue().asObject()), CNodes.lit(c.getOtherValue() == null ? null : c.getOtherValue().asObject()))
                            )
                    ))
            );
        }
        // Same elemMatch shape as the props loop above, but on the userProps array.
        for (AppPropertyCondition c : query.whereUserPropertyCondition()) {
            criteria = MongoRepoHelper.and(
                    criteria,
                    MongoRepoHelper.createCriteria(CNodes.elemMatch(
                            CNodes.id("userProps"),
                            CNodes.and(
                                    CNodes.eq(CNodes.id("name"), CNodes.lit(c.getName())),
                                    CNodes.op(c.getOp(), CNodes.id("value." + (c.getValue() == null ? "value" : c.getValue().storeName())), CNodes.lit(c.getValue() == null ? null : c.getValue().asObject()), CNodes.lit(c.getOtherValue() == null ? null : c.getOtherValue().asObject()))
                            )
                    ))
            );
        }
    }


    /**
     * Unchecked cast of the stored query, which after transformQuery holds whatever the
     * interceptors returned.
     */
    public Q getQuery() {
        return (Q) query;
    }

    /**
     * Shallow clone that shares the template, query, mapper and interceptor list but starts with
     * null criteria; used as a fresh operand for or() and and() without touching this builder.
     */
    public MongoQueryBuilder<R,Q,M> empty() {
        MongoQueryBuilder<R,Q,M> c = clone();
        c.criteria = null;
        return c;
    }



    /**
     * ANDs the helper's deleted test for a fixed boolean, unlike the constructor, which applies
     * the query's deleted selector only to MongoAppEntity types.
     */
    public MongoQueryBuilder<R,Q,M> whereDeletedIs(boolean deleted) {
        criteria = MongoRepoHelper.and(criteria,
                MongoRepoHelper.whereDeletedIs(
                        deleted
                ));
        return this;
    }

    /**
     * ANDs an externally built Criteria; the parameter shadows the field, hence the explicit this.
     */
    public MongoQueryBuilder<R,Q,M> whereCriteria(Criteria criteria) {
        this.criteria = MongoRepoHelper.and(this.criteria,
                criteria
        );
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereDeletedBooleanQuerySelector(BooleanQuerySelector<Q> deleted) {
        criteria = MongoRepoHelper.and(criteria,
                MongoRepoHelper.whereDeletedBooleanQuerySelector(
                        deleted
                ));
        return this;
    }


    /**
     * Builds the filter for one named permission: "read" and "write" map to readPermission and
     * writePermission, any other name to otherPermissions.<name>. A null argument adds nothing.
     */
    public MongoQueryBuilder<R,Q,M> whereAllowed(AppPermissionInfo allowed) {
        if (allowed != null) {
            empty();
            boolean someGroups = allowed.getGroups() != null && allowed.getGroups().size() > 0;
            boolean someUsers = allowed.getUsers() != null && allowed.getUsers().size() > 0;
            // A non-null all value ANDs an exact check on the permission's .all flag, passing
            // false as the default for whereBooleanIs.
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
                        whereBooleanIs("permissions.otherPermissions." + allowed.getName()
                                + ".all", allowed.getAll(), false);
                        break;
                    }
                }
            }
            // With neither groups nor users and no all value, whereFalse replaces the whole
            // criteria; with an all value but no groups or users, only the .all check above
            // applies.
            if (!(someGroups) && !(someUsers) ) {
                if(allowed.getAll()==null){
                    whereFalse();
                }
            }else{
                // Each OR branch below starts from empty() on this builder, so branches hold only
                // their own condition. Example: name "read", groups [g1], users [u1] gives
                // readPermission.all true OR readPermission.groups with [g1] OR
                // readPermission.users with [u1] OR permissions.owner with [u1], and that group is
                // ANDed with the existing criteria.
                MongoQueryBuilder<R,Q,M> g = empty();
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
                        g.or(empty().whereBooleanIs("permissions.otherPermissions." + allowed.getName()
                                + ".all", true, false));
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
                            g.or(empty().whereContainsVal2("permissions.otherPermissions." + allowed.getName()
                                    + ".groups", allowed.getGroups()));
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
                            g.or(empty().whereContainsVal2("permissions.otherPermissions." + allowed.getName()
                                    + ".users", allowed.getUsers()));
                            break;
                        }
                    }
                    // The owner branch uses the same user list, so the listed users also pass
                    // through ownership even when the permission's user list lacks them.
                    g.or(empty().whereContainsVal2("permissions.owner", allowed.getUsers()));
                }
                // The OR group becomes a single term ANDed with everything built before this call.
                and(g);
            }

        }
        return this;
    }

    /**
     * Runs the consumer on this builder for conditional chaining and returns the same instance.
     */
    public MongoQueryBuilder<R,Q,M> doWith(Consumer<MongoQueryBuilder<R,Q,M>> me) {
        me.accept(this);
        return this;
    }

    /**
     * The tenant filter is a plain field condition built by whereIsNonNull.
     */
    public MongoQueryBuilder<R,Q,M> whereTenantIs(String value) {
        return whereIsNonNull("tenant", value);
    }

    public MongoQueryBuilder<R,Q,M> whereIsNull(String name) {
        criteria = MongoRepoHelper.and(criteria,
                MongoRepoHelper.whereIsNull(name));
        return this;
    }

    /**
     * ORs this builder's whole accumulated criteria with the other's, so everything already ANDed
     * here becomes one branch: after whereX then or(b) the filter is X OR b.
     */
    public MongoQueryBuilder<R,Q,M> or(MongoQueryBuilder<R,Q,M> other) {
        criteria = MongoRepoHelper.or(criteria, other.criteria);
        return this;
    }

    /**
     * ANDs the other builder's criteria, typically a group assembled through empty() and or().
     */
    public MongoQueryBuilder<R,Q,M> and(MongoQueryBuilder<R,Q,M> other) {
        criteria = MongoRepoHelper.and(criteria, other.criteria);
        return this;
    }

    public MongoQueryBuilder<R,Q,M> and(Criteria other) {
        criteria = MongoRepoHelper.and(criteria, other);
        return this;
    }

    /**
     * Replaces the criteria instead of ANDing onto it, so conditions added earlier are discarded.
     */
    public MongoQueryBuilder<R,Q,M> whereFalse() {
        criteria = MongoRepoHelper.whereFalse();
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereBooleanIs(String name, Boolean value, Boolean defaultValue) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereBooleanIs(name, value, defaultValue));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereBooleanQuerySelector(String name, BooleanQuerySelector<Q> value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereBooleanQuerySelector(name, value));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereLongQuerySelector(String name, LongQuerySelector<Q> value) {
        // Long selectors go through the generic comparison helper, like whereCompare.
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereCompare(name, value));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereStringQuerySelector(String name, StringQuerySelector<Q> value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereStringSelector(name, value));
        return this;
    }
    public MongoQueryBuilder<R,Q,M> whereStringListQuerySelector(String name, StringListQuerySelector<Q> value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereStringListSelector(name, value));
        return this;
    }

    public <E extends Enum> MongoQueryBuilder<R,Q,M> whereEnumQuerySelector(String name, EnumQuerySelector<E, Q> value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereEnumQuerySelector(name, value));
        return this;
    }

    /**
     * The four whereIsNonNull overloads differ only in value type and each ANDs the matching
     * helper overload.
     */
    public MongoQueryBuilder<R,Q,M> whereIsNonNull(String name, String value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }
    public MongoQueryBuilder<R,Q,M> whereIsNonNull(String name, LocalTime value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }
    public MongoQueryBuilder<R,Q,M> whereIsNonNull(String name, LocalDate value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }
    public MongoQueryBuilder<R,Q,M> whereIsNonNull(String name, Instant value) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereIsNonNull(name, value));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereParent(StringQuerySelectorData parentId) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereParent(parentId));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereAncestor(StringQuerySelectorData ancestorId) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereAncestor(ancestorId));
        return this;
    }

    /**
     * Selector variants convert to StringQuerySelectorData with toData() and reuse the data-based
     * helpers.
     */
    public MongoQueryBuilder<R,Q,M> whereParent(StringQuerySelector<Q> parentId) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereParent(parentId.toData()));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereAncestor(StringQuerySelector<Q> ancestorId) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereAncestor(ancestorId.toData()));
        return this;
    }

    public MongoQueryBuilder<R,Q,M> whereSelfOrAncestor(StringQuerySelector<Q> ancestorId) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereSelfOrAncestor(ancestorId.toData()));
        return this;
    }

    /**
     * whereContainsRef, whereRefQuerySelector and whereRefQuerySelectorMemberOf all AND the same
     * whereContainsRef helper condition.
     */
    public <A extends AppEntityRef> MongoQueryBuilder<R,Q,M> whereContainsRef(String name, AppQuerySelector<A,Q> where) {
        criteria = MongoRepoHelper.and(criteria,
                MongoRepoHelper.whereContainsRef(name,
                        where
                ));
        return this;
    }

    public <A extends AppEntityRef> MongoQueryBuilder<R,Q,M> whereRefQuerySelector(String name, AppQuerySelector<A,Q> where) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereContainsRef(name, where));
        return this;
    }

    public <A extends AppEntityRef> MongoQueryBuilder<R,Q,M> whereRefQuerySelectorMemberOf(String name, AppQuerySelector<A,Q> where) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereContainsRef(name, where));
        return this;
    }

    /**
     * Owner filter on the same permissions.owner path that the constructor uses for
     * query.whereOwner().
     */
    public MongoQueryBuilder<R,Q,M> whereOwners(AppQuerySelector<AppUserRef, Q> where) {
        return whereRefQuerySelector("permissions.owner", where);
    }

    /**
     * Delegates to the helper with the array path and item expression, so the reference test
     * applies within one array element.
     */
    public <A extends AppEntityRef> MongoQueryBuilder<R,Q,M> whereElementMatchContainsRef(String arr, String itemExpr, AppQuerySelector<A, Q> where) {
        criteria = MongoRepoHelper.and(criteria,
                MongoRepoHelper.whereElementMatchContainsRef(arr, itemExpr,
                        where));
        return this;
    }

    /**
     * A null selector adds nothing here, unlike most other where methods, which pass the selector
     * to the helper unchecked.
     */
    public <T> MongoQueryBuilder<R,Q,M> whereCompare(String name, CompQuerySelector<Q,T> where) {
        if(where!=null) {
            criteria = MongoRepoHelper.and(
                    criteria,
                    MongoRepoHelper.whereCompare(name,
                            where
                    )
            );
        }
        return this;
    }

    /**
     * Instant selectors reuse the comparison helper and also skip null; the type parameter T is
     * not used.
     */
    public <T> MongoQueryBuilder<R,Q,M> whereInstantDateSelector(String name, InstantQuerySelector<Q> where) {
        if(where!=null) {
            criteria = MongoRepoHelper.and(
                    criteria,
                    MongoRepoHelper.whereCompare(name,
                            where
                    )
            );
        }
        return this;
    }

    public <A extends AppEntityRef> MongoQueryBuilder<R,Q,M> whereId(AppQuerySelector<A,Q> where) {
        criteria = MongoRepoHelper.and(
                criteria,
                MongoRepoHelper.whereContainsMappedVal("_id", where, AppItemRef::getId)
        );
        return this;
    }

    public <A> MongoQueryBuilder<R,Q,M> whereContainsVal(String name, AppQuerySelector<A,Q> where) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereContainsVal(name, where));
        return this;
    }

    /**
     * Takes a plain collection instead of a selector; the permission and tree code use it for
     * group, user, owner and ancestor id lists.
     */
    public <A> MongoQueryBuilder<R,Q,M> whereContainsVal2(String name, Collection<A> where) {
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereContainsVal2(name, where));
        return this;
    }


    /**
     * With an empty interceptor list the query comes back unchanged; each result is cast back to
     * the query types before feeding the next interceptor.
     */
    private AppEntityQuery<Q,R> transformQuery(AppEntityQuery<Q,R> query) {
        for (AppQueryInterceptor<Q> t : queryTransforms) {
            query=  (AppEntityQuery<Q, R>) t.transformQuery((Q) query);
        }
        return query;
    }

    public List<M> getMongoResultList() {
        // A never query returns a new mutable empty list without calling MongoDB.
        if (query.isNever()) {
            return new ArrayList<>();
        }
        // Paging and sorting come from the query itself; criteria may still be null here when no
        // selector added anything.
        return MongoRepoHelper.getPageContent(mongoTemplate,query,criteria, mongoItemType);
    }
    public <T extends AppItemRef> List<T> getRefList(Class<T> rt)  {
        if (query.isNever()) {
            return new ArrayList<>();
        }
        // A null criteria yields an unfiltered Query.
        Query qq = criteria==null ? new Query() : new Query(criteria);
        // Projection to a fixed set of reference fields, which keeps the documents small before
        // mapping.
        qq.fields().include("_id","id","name","shortName","longName","photo");
        // Each projected document is converted with the global type mapper; Stream.toList returns
        // an unmodifiable list.
        return MongoRepoHelper.getPageContent(mongoTemplate,query,qq, mongoItemType).stream().map(x -> globalTypeMapperRepository.mapToType(x,rt)).toList();
    }

    public long getResultCount() {
        // A never query counts zero without touching the database.
        if (query.isNever()) {
            return 0;
        }
        return MongoRepoHelper.getPageCount(mongoTemplate, query, criteria, mongoItemType);
    }

    /**
     * Field-by-field copy from Object.clone; empty() relies on it to get a separate criteria
     * field.
     */
    @Override
    protected MongoQueryBuilder<R,Q,M> clone() {
        try {
            return (MongoQueryBuilder<R,Q,M>) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() does not throw here; the checked
            // exception is only wrapped to meet the compiler's requirement.
            throw new IllegalArgumentException(e);
        }
    }
}
