/*
 * Turns an application query into JPQL for one repository and runs it as a select, reference
 * projection, count or bulk update. The constructor first passes the query through the interceptor
 * list, then ANDs one condition after another from the query's fields into the shared `criteria`
 * tree. Callers can AND more conditions with the `where*` methods or merge other builders with
 * `and`/`or` before calling a terminal method. Each terminal method renders `criteria` with its
 * parameter map and runs inside `repo.callWithinModule`. Joins and sort order are applied only by
 * `getResultList`.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import jakarta.persistence.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.AppEntityQueryBuilder;
import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LocalDateQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JPQL query builder that accumulates criteria from an application query and
 * combines them with AND/OR logic.
 */
public final class JpaQueryBuilder<P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>, J extends WithId> implements Cloneable, AppEntityQueryBuilder<P, R, Q> {

    /**
     * Shared by all instances; `_logJPQL` writes every rendered statement and its parameters
     * through it at INFO level.
     */
    private static Logger LOG = LoggerFactory.getLogger(JpaQueryBuilder.class);

    private final JpaAppEntityRepoBase<P, R, Q, J> repo;
    /**
     * Accumulated condition tree; null means no condition, and then the terminal methods emit only
     * `WHERE 1=1`.
     */
    private JCriteria criteria;
    private JCriterias tools = new JCriterias();
    /**
     * Holds the query after the interceptors ran, so isNever, sort and paging come from the
     * transformed query rather than the argument.
     */
    private Q query;
    private List<AppQueryInterceptor<Q>> queryTransforms;
    /**
     * Rendered only by getResultList, in insertion order; clones made by `clone`/`empty` hold the
     * same list object, so a join added through one is seen by all.
     */
    private List<JoinInfo> joins = new ArrayList<>();

    /**
     * FULL is written as a plain `JOIN` in getResultList, which makes it an inner join.
     */
    private enum JoinType {
        LEFT, FULL
    }

    private static class JoinInfo {
        JoinType type;
        String entityName;
        String onThis;
        String onThat;
        String name;

        public JoinInfo(JoinType type, String entityName, String onThis, String onThat, String name) {
            this.type = type;
            this.entityName = entityName;
            this.onThis = onThis;
            this.onThat = onThat;
            this.name = name;
        }

    }

    /**
     * queryTransforms must be non-null because transformQuery iterates it. The transformed query
     * is the one used for the criteria, isNever, sorting and paging.
     */
    public JpaQueryBuilder(Q query, JpaAppEntityRepoBase<P, R, Q, J> repo, List<AppQueryInterceptor<Q>> queryTransforms, JCriterias tools) {
        this.repo = repo;
        // Both the field and the parameter are reassigned so the rest of the constructor uses the
        // non-null instance.
        this.tools = tools = tools == null ? new JCriterias() : tools;
        this.queryTransforms = queryTransforms;

        // Interceptors run before any criteria are built, so every condition below reads the
        // transformed query.
        this.query = query = transformQuery(query);

        // Initialize the root condition
        this.criteria = JCriteria.and(this.criteria, tools.whereIsNonNull("a.tenant", query.getTenant()));
        if (query instanceof AppEntityQuery) {
            AppEntityQuery equery = (AppEntityQuery) query;
            whereStringQuerySelector("name", equery.getName());
            whereStringQuerySelector("shortName", equery.getShortName());
            // One selector value is tested against both `a.id` and `a.shortName`, so a row matches
            // if either column satisfies it.
            criteria = JCriteria.and(criteria,
                    tools.or(
                            tools.whereStringQuerySelector("a.id", equery.getIdOrShortName()),
                            tools.whereStringQuerySelector("a.shortName", equery.getIdOrShortName())
                    )
            );

            whereRefQuerySelector("permissions.owner", equery.whereOwner());
            whereRefQuerySelector("trace.creationUser", equery.whereCreationUser());
            whereRefQuerySelector("trace.modificationUser", equery.whereModificationUser());
            // Both branches use the same path; the query type only decides which interface
            // supplies the home-institution selector.
            if (query instanceof AppHomeEntityQuery) {
                AppHomeEntityQuery<?, ?> q = (AppHomeEntityQuery<?, ?>) query;
                whereRefQuerySelector("homeInstitution", (AppQuerySelector) q.whereHomeInstitution());
            } else if (query instanceof AppTreeHomeEntityQuery) {
                AppTreeHomeEntityQuery<?, ?> q = (AppTreeHomeEntityQuery<?, ?>) query;
                whereRefQuerySelector("homeInstitution", (AppQuerySelector) q.whereHomeInstitution());
            }
            if (equery.getPermissions() != null) {
                List<AppPermissionInfo> permissions = equery.getPermissions();
                // Each permission is ANDed separately, so a row must satisfy every listed
                // permission.
                for (AppPermissionInfo permission : permissions) {
                    whereAllowed(permission);
                }
            }
            if (query instanceof AppTreeEntityQuery) {
                AppTreeEntityQuery taq = (AppTreeEntityQuery) query;
                whereParent((StringQuerySelector<Q>) taq.whereParentId());
                whereAncestor((StringQuerySelector<Q>) taq.whereAncestorId());
                whereSelfOrAncestor((StringQuerySelector<Q>) taq.whereSelfOrAncestorId());
                // An empty `in` set adds nothing; otherwise `hierarchyInfo.ancestorIds` is tested
                // against the given child ids.
                if (!taq.whereChildrenIds().getIn().isEmpty()) {
                    whereContainsVal2("hierarchyInfo.ancestorIds", taq.whereChildrenIds().getIn());
                }
                // `nullified` and `eq` are checked independently; true requires a null parentId (a
                // root), false a non-null one, and when both are set both conditions are ANDed.
                if (taq.whereRoot().getNullified() != null) {
                    if (taq.whereRoot().getNullified()) {
                        criteria = tools.and(criteria, tools.whereIsNull("hierarchyInfo.parentId"));
                    } else {
                        criteria = tools.and(criteria, tools.whereIsNonNull("hierarchyInfo.parentId"));
                    }
                }
                if (taq.whereRoot().getEq() != null) {
                    if (taq.whereRoot().getEq()) {
                        criteria = tools.and(criteria, tools.whereIsNull("hierarchyInfo.parentId"));
                    } else {
                        criteria = tools.and(criteria, tools.whereIsNonNull("hierarchyInfo.parentId"));
                    }
                }
            }
            // The deleted filter is ignored for JPA types without a trace (not JpaAppEntity).
            if (equery.getDeleted() != null && JpaAppEntity.class.isAssignableFrom(repo.getJpaType())) {
                whereDeletedBooleanQuerySelector(equery.getDeleted());
            }
            // `whereId` is given the bare path "id" instead of "a.id", unlike the other selectors
            // in this constructor.
            whereId(equery.whereId());
            whereStringQuerySelector("externalId", equery.whereExternalId());

            List<AppPropertyCondition> whereExtensionCondition = equery.whereExtensionCondition();
            // Each extension condition becomes an EXISTS subquery over props in group "extension".
            // The typed value column is chosen by storeName; a null value tests the stored text, so
            // EQ null finds a property without value.
            for (AppPropertyCondition c : whereExtensionCondition) {
                // Example: a condition name "color", op EQ and a value whose storeName is "value"
                // gives `p.name = :x AND p.group = 'extension' AND p.value.value = :y` inside the
                // subquery.
                JCriteria cc = tools.and(
                        tools.whereEq("p.name", c.getName()),
                        tools.whereEq("p.group", "extension"),
                        tools.whereCompare("p.value." + (c.getValue() == null ? "value" : c.getValue().storeName()), c.getOp(), c.getValue() == null ? null : c.getValue().asObject(),
                                c.getOtherValue() == null ? null : c.getOtherValue().asObject()
                        )
                );
                criteria = tools.and(criteria,
                        // The EXISTS leaf takes the subquery's parameters, which would be left unbound otherwise.
                        JCriteriaLeaf.of("EXISTS (SELECT 1 FROM " + repo.name() + " e2 JOIN e2.props p where e2=a AND" + cc.getQueryString() + ")", cc.getArgs())
                );
            }
            // Same EXISTS construction as the extension loop, but over properties in group "user".
            List<AppPropertyCondition> whereUserPropertyCondition = equery.whereUserPropertyCondition();
            for (AppPropertyCondition c : whereUserPropertyCondition) {
                JCriteria cc = tools.and(
                        tools.whereEq("p.name", c.getName()),
                        tools.whereEq("p.group", "user"),
                        tools.whereCompare("p.value." + (c.getValue() == null ? "value" : c.getValue().storeName()), c.getOp(), c.getValue() == null ? null : c.getValue().asObject(),
                                c.getOtherValue() == null ? null : c.getOtherValue().asObject()
                        )
                );
                criteria = tools.and(criteria,
                        JCriteriaLeaf.of("EXISTS (SELECT 1 FROM " + repo.name() + " e2 JOIN e2.props p where e2=a AND " + cc.getQueryString() + ")", cc.getArgs())
                );
            }
        }
    }

    /**
     * Adds an inner join on `a.<thisField> = <alias>.id`. In getResultList the JPQL alias is `jj`
     * plus the join's 1-based position (`jj1`, `jj2`, ...), so criteria that reference a joined
     * entity must use that alias.
     */
    public JpaQueryBuilder<P, R, Q, J> join(String entityName, String thisField, String name) {
        this.joins.add(new JoinInfo(JoinType.FULL, entityName, thisField, "id", name));
        return this;
    }

    /**
     * Same as `join`, but written as LEFT JOIN so rows without a match on the joined entity are
     * still returned.
     */
    public JpaQueryBuilder<P, R, Q, J> leftJoin(String entityName, String thisField, String name) {
        this.joins.add(new JoinInfo(JoinType.LEFT, entityName, thisField, "id", name));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> whereDeletedBooleanQuerySelector(BooleanQuerySelector<Q> deleted) {
        criteria = tools.and(criteria, tools.whereDeletedBooleanQuerySelector(deleted));
        return this;
    }

    /**
     * The selector is converted with `toData()` before reaching the tools, unlike `whereParent`,
     * which passes it unchanged.
     */
    public JpaQueryBuilder<P, R, Q, J> whereAncestor(StringQuerySelector<Q> ancestorId) {
        criteria = tools.and(criteria, tools.whereAncestor(ancestorId.toData()));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> whereSelfOrAncestor(StringQuerySelector<Q> ancestorId) {
        criteria = JCriteria.and(criteria, tools.whereSelfOrAncestor(ancestorId.toData()));
        return this;
    }

    public final <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereId(AppQuerySelector<A, Q> where) {
        this.criteria = JCriteria.and(criteria, tools.whereContainsMappedVal("id", where, x -> x.getId()));
        return this;
    }

    private void whereParent(StringQuerySelector<Q> parentId) {
        criteria = JCriteria.and(criteria, tools.whereParent(parentId));
    }

    /**
     * Exposes the shared criteria factory so callers can build JCriteria for
     * `and`/`or`/`whereCriteria`.
     */
    public JCriterias tools() {
        return tools;
    }

    public Q getQuery() {
        return query;
    }

    private void _logJPQL(String code, String jpql, Map<String, Object> params) {
        LOG.info("[JPQL][{}] {} :: {}", code, jpql, params);
    }

    /**
     * Standard HQL execution with result mapping.
     */
    public List<P> getResultList() {
        // A never-matching query returns a new empty list without building JPQL or opening the
        // module.
        if (query.isNever()) {
            return new ArrayList<>();
        }
        // 1. Build JPQL String
        StringBuilder jpql = new StringBuilder();
        jpql.append("SELECT");
        // With any join one root row can appear once per matching joined row, so DISTINCT keeps
        // each root entity once.
        if (!joins.isEmpty()) {
            jpql.append(" DISTINCT");
        }
        jpql.append(" a");
        jpql.append(" FROM ").append(repo.name()).append(" a");

        for (int i = 0; i < joins.size(); i++) {
            JoinInfo join = joins.get(i);
            if (join.type == JoinType.LEFT) {
                jpql.append(" LEFT JOIN");
            } else {
                jpql.append(" JOIN");
            }
            // Example: a single `join("Dept", "department", ...)` renders ` JOIN Dept jj1 on
            // a.department = jj1.id`; a blank field name falls back to "id".
            String jj = "jj" + (i + 1);
            jpql.append(" ").append(join.entityName);
            jpql.append(" ").append(jj);
            jpql.append(" on");
            jpql.append(" a.").append(NStringUtils.firstNonBlank(join.onThis, "id"));
            jpql.append(" =");
            jpql.append(" ").append(jj).append(".").append(NStringUtils.firstNonBlank(join.onThat, "id"));
        }
        // `1=1` lets the optional criteria always be appended with a leading AND.
        jpql.append(" WHERE 1=1 ");

        Map<String, Object> params = new HashMap<>();

        if (criteria != null) {
            params.putAll(criteria.getArgs());
            jpql.append(" AND (").append(criteria.getQueryString()).append(")");
        }
        // Blank sort names are skipped, and the first kept one opens ORDER BY. Example: sorts
        // "name" asc and "trace.creationDate" desc give `ORDER BY a.name ASC ,
        // a.trace.creationDate DESC`.
        if (query.getSort() != null) {
            boolean ob = false;
            for (AppQuerySort qs : query.getSort()) {
                String name = qs.getName();
                if (!NBlankable.isBlank(name)) {
                    if (!ob) {
                        ob = true;
                        jpql.append(" ORDER BY ");
                    } else {
                        jpql.append(" , ");
                    }
                    name = name.trim();
                    // Sort names are concatenated into the JPQL, so anything other than a dotted
                    // identifier path is rejected with IllegalArgumentException before the query
                    // is built.
                    if (!isPropertyPath(name)) {
                        throw new IllegalArgumentException("invalid sort field: " + name);
                    }
                    jpql.append("a.").append(name).append(" ").append(qs.isDesc() ? "DESC" : "ASC");
                }
            }
        }

        _logJPQL("ENTITY", jpql.toString(), params);

        return repo.callWithinModule(() -> {

            Query q = (repo.getJem().createQuery(jpql.toString()));
            // Page-based paging takes precedence over limit/skip. Example: pageSize 20 and
            // pageIndex 2 give firstResult 40 and maxResults 20; a negative pageIndex applies no
            // paging at all.
            if (query.getPageSize() > 0) {
                if (query.getPageIndex() >= 0) {
                    q.setFirstResult(query.getPageIndex() * query.getPageSize());
                    q.setMaxResults(query.getPageSize());
                }
            } else {
                if (query.getLimit() > 0) {
                    q.setMaxResults(query.getLimit());
                }
                if (query.getSkip() > 0) {
                    // `skip` is narrowed to int, so values above Integer.MAX_VALUE do not keep
                    // their value.
                    q.setFirstResult((int) query.getSkip());
                }
            }

            // Parameters are bound by name from the criteria's argument map; the query string must
            // contain exactly these names.
            for (Map.Entry<String, Object> e : params.entrySet()) {
                q.setParameter(e.getKey(), e.getValue());
            }

            List<J> resultList = q.getResultList();

            // Each JPA row is converted back to the application type through the repository.
            return resultList.stream().map(x -> repo.fromJpa(x)).collect(Collectors.toList());
        });
    }

    /**
     * Projects id, name, shortName, longName and photo into the repository's ref type using only
     * the criteria; joins, sort and paging are not applied. Types that do not implement WithPhoto
     * get an empty string as photo so the column list keeps the same shape.
     */
    public List<R> getRefList() {
        String columns;
        if (WithPhoto.class.isAssignableFrom(repo.getProtosType())) {
            columns = "a.id as id, a.name as name, a.shortName as shortName, a.longName as longName, a.photo as photo";
        } else {
            columns = "a.id as id, a.name as name, a.shortName as shortName, a.longName as longName, '' as photo";
        }
        return repo.callWithinModule(() -> new JpaCriteriaQueryBuilder(repo.getJem())
                .select("Select " + columns + " from " + repo.name() + " a")
                .where(criteria)
                .createQuery(this.repo.getRefType())
                .getResultList());
    }

    /**
     * Counts the root rows that match the criteria alone; joins and paging are not part of this
     * query.
     */
    public long getResultCount() {
        return repo.callWithinModule(() -> {
            return new JpaCriteriaQueryBuilder(repo.getJem())
                    .select("Select count(a) from " + repo.name() + " a")
                    .where(criteria)
                    .createQuery(Long.class).getSingleResult();
        });
    }

    public <E extends Enum> JpaQueryBuilder<P, R, Q, J> whereEnumQuerySelector(String name, EnumQuerySelector<E, Q> where) {
        criteria = JCriteria.and(criteria, tools.whereEnumQuerySelector("a." + name, where));
        return this;
    }

    /**
     * Each `where*` method below prefixes the field name with the root alias `a.` and ANDs the
     * condition built by the tools into `criteria`.
     */
    public final JpaQueryBuilder<P, R, Q, J> whereStringQuerySelector(String name, StringQuerySelector<Q> value) {
        criteria = JCriteria.and(criteria, tools.whereStringQuerySelector("a." + name, value));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> whereLongQuerySelector(String name, LongQuerySelector<Q> value) {
        criteria = JCriteria.and(criteria, tools.whereLongQuerySelector("a." + name, value));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> whereDoubleQuerySelector(String name, DoubleQuerySelector<Q> value) {
        criteria = JCriteria.and(criteria, tools.whereDoubleQuerySelector("a." + name, value));
        return this;
    }

    public final <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereRefQuerySelector(String name, AppQuerySelector<A, Q> where) {
        criteria = JCriteria.and(criteria, tools.whereRefQuerySelector("a." + name, where));
        return this;
    }

    /**
     * Takes an already built condition whose paths must name the alias themselves, since no `a.`
     * prefix is added.
     */
    public <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereCriteria(JCriteria criteria) {
        this.criteria = JCriteria.and(this.criteria, criteria);
        return this;
    }

    public <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereRefQuerySelectorMemberOf(String name, AppQuerySelector<A, Q> where) {
        criteria = JCriteria.and(criteria, tools.whereRefQuerySelectorMemberOf("a." + name, where));
        return this;
    }

    public <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereInstantDateSelector(String name, InstantQuerySelector<Q> where) {
        // The raw-type cast selects the tools' `whereCompare` overload for instant selectors; the
        // local-date method below does the same for dates.
        criteria = JCriteria.and(criteria, tools.whereCompare("a." + name, (InstantQuerySelector) where));
        return this;
    }

    public <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereLocalDateSelector(String name, LocalDateQuerySelector<Q> where) {
        criteria = JCriteria.and(criteria, tools.whereCompare("a." + name, (LocalDateQuerySelector) where));
        return this;
    }

    public <A extends AppEntityRef> JpaQueryBuilder<P, R, Q, J> whereLongSelector(String name, LongQuerySelector<Q> where) {
        criteria = JCriteria.and(criteria, tools.whereCompare("a." + name, where));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> whereBooleanQuerySelector(String name, BooleanQuerySelector<Q> where) {
        criteria = JCriteria.and(criteria, tools.whereBooleanQuerySelector("a." + name, where));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> whereIsNonNull(String name, Object value) {
        criteria = JCriteria.and(criteria, tools.whereIsNonNull("a." + name, value));
        return this;
    }

    /**
     * Lets a caller run a block of `where*` calls inside a fluent chain and then continue it.
     */
    public JpaQueryBuilder<P, R, Q, J> doWith(Consumer<JpaQueryBuilder<P, R, Q, J>> me) {
        me.accept(this);
        return this;
    }

    /**
     * Both the tested value and the default are passed to the tools, which decide how a missing
     * value is treated.
     */
    public JpaQueryBuilder<P, R, Q, J> whereBooleanIs(String name, Boolean value, Boolean defaultValue) {
        criteria = JCriteria.and(criteria, tools.whereBooleanIs("a." + name, value, defaultValue));
        return this;
    }

    public <A> JpaQueryBuilder<P, R, Q, J> whereContainsVal2(String name, Collection<A> coll) {
        criteria = JCriteria.and(criteria, tools.whereContainsVal2("a." + name, coll));
        return this;
    }

    /**
     * Merges another builder into this one using OR logic.
     */
    public JpaQueryBuilder<P, R, Q, J> or(JpaQueryBuilder<P, R, Q, J> other) {
        // Only `other.criteria` is read; `other` is left unchanged. As whereAllowed does, branches
        // are usually built from `empty()` so they carry no copy of the constructor's conditions.
        this.criteria = tools.or(criteria, other.criteria);
        return this;
    }

    /**
     * Merges another builder into this one using AND logic.
     */
    public JpaQueryBuilder<P, R, Q, J> and(JpaQueryBuilder<P, R, Q, J> other) {
        this.criteria = tools.and(criteria, other.criteria);
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> and(JCriteria other) {
        this.criteria = tools.and(criteria, other);
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> or(JCriteria other) {
        this.criteria = tools.or(criteria, other);
        return this;
    }

    /**
     * The function receives this builder's tools, so the condition is built with the same factory
     * as the rest of the tree.
     */
    public JpaQueryBuilder<P, R, Q, J> and(Function<JCriterias, JCriteria> other) {
        this.criteria = tools.and(criteria, other.apply(tools));
        return this;
    }

    public JpaQueryBuilder<P, R, Q, J> or(Function<JCriterias, JCriteria> other) {
        this.criteria = tools.or(criteria, other.apply(tools));
        return this;
    }

    /**
     * Adds a condition that matches nothing; returns void, so it cannot be chained.
     */
    public void whereFalse() {
        criteria = JCriteria.and(criteria, this.tools.whereFalse());
    }

    /**
     * Returns a copy with no criteria for building sub-conditions; `this` keeps its own criteria,
     * but the copy holds the same repo, tools, query and joins list.
     */
    public JpaQueryBuilder<P, R, Q, J> empty() {
        JpaQueryBuilder<P, R, Q, J> c = clone();
        c.criteria = null;
        return c;
    }

    @Override
    public JpaQueryBuilder<P, R, Q, J> clone() {
        try {
            // `super.clone()` copies field references only; the class implements Cloneable, so the
            // catch branch is not expected to run.
            return (JpaQueryBuilder<P, R, Q, J>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * ANDs one permission check into this builder; a null permission adds nothing. The permission
     * name must be non-null once a switch is reached, because a switch on a null String throws
     * NullPointerException. "read" and "write" map to their own permission fields, and any other
     * name maps to `permissions.otherPermissions.<name>`.
     */
    public JpaQueryBuilder<P, R, Q, J> whereAllowed(AppPermissionInfo allowed) {
        if (allowed == null) {
            // no restrictions
        } else {
            empty();

            boolean someGroups = allowed.getGroups() != null && allowed.getGroups().size() > 0;
            boolean someUsers = allowed.getUsers() != null && allowed.getUsers().size() > 0;

            // An explicit `all` flag is tested directly against the permission's `all` field, with
            // false as default.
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
            // With no groups, no users and no `all` flag nothing can grant access, so the query is
            // made to match nothing.
            if (!someGroups && !someUsers) {
                if (allowed.getAll() == null) {
                    whereFalse();
                }
            } else {
                // `g` starts with no criteria and collects alternatives with OR. Example: name
                // "read", groups [g1], no users gives `this AND (readPermission.all is true OR
                // readPermission.groups contains g1)`.
                JpaQueryBuilder<P, R, Q, J> g = empty();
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
                    // allow owner also
                    g.or(empty().whereContainsVal2("permissions.owner", allowed.getUsers()));
                }
                // The OR group is ANDed once, after all alternatives are in.
                and(g);
            }
        }
        return this;
    }

    /**
     * Accepts only dot-separated Java identifiers such as "trace.creationUser"; a blank segment, a
     * space or an operator fails, so a value like "name desc" is rejected.
     */
    private static boolean isPropertyPath(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        // The -1 limit keeps trailing empty segments, so "name." and "a..b" are rejected instead
        // of passing as "name" or "a.b".
        for (String part : path.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private Q transformQuery(Q query) {
        // Interceptors run in list order, each receiving the previous one's result.
        for (AppQueryInterceptor<Q> t : this.queryTransforms) {
            query = t.transformQuery(query);
        }
        return query;
    }

    /**
     * Executes a JPQL UPDATE setting the given field -> value map. The
     * builder's current criteria are applied as WHERE.
     *
     * @return the number of updated rows, 0 when no fields are given
     */
    public int executeUpdate(Map<String, Object> fields) {
        // No fields means nothing to set, so it returns 0 without touching the database.
        if (fields == null || fields.isEmpty()) {
            return 0;
        }

        return repo.callWithinModule(() -> {
            // 1. Build the JPQL UPDATE string
            StringBuilder jpql = new StringBuilder("UPDATE ").append(repo.name()).append(" a SET ");

            Map<String, Object> params = new HashMap<>();
            List<String> setClauses = new ArrayList<>();

            // 2. Prepare SET clauses and parameters
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                if (!isPropertyPath(entry.getKey())) {
                    throw new IllegalArgumentException("invalid field: " + entry.getKey());
                }
                // Example: key "trace.modificationDate" binds as `:p_trace_modificationDate`,
                // because dots are not allowed in a parameter name.
                String paramName = "p_" + entry.getKey().replace(".", "_");
                setClauses.add("a." + entry.getKey() + " = :" + paramName);
                params.put(paramName, entry.getValue());
            }
            jpql.append(String.join(", ", setClauses));

            // 3. Add WHERE clause from the internal criteria
            jpql.append(" WHERE 1=1");

            if (criteria != null) {
                params.putAll(criteria.getArgs());
                jpql.append(" AND (").append(criteria.getQueryString()).append(")");
            }

            _logJPQL("UPDATE", jpql.toString(), params);

            // 4. Create and execute
            Query q = repo.getJem().createQuery(jpql.toString());
            for (Map.Entry<String, Object> e : params.entrySet()) {
                q.setParameter(e.getKey(), e.getValue());
            }

            // Returns the number of rows the provider reports as updated; joins and sort are not
            // part of an UPDATE.
            return q.executeUpdate();
        });
    }
}
