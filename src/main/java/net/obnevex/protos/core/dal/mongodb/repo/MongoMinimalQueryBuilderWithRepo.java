/*
 * Wraps the minimal Mongo query builder with a repository, so the matching stored documents come
 * back as converted result objects or references rather than as raw Mongo entities. The
 * constructor takes the template, document type and query transforms from the repository. The
 * overridden criteria methods only narrow their return type, so a fluent chain keeps this class
 * and can end with getResultList or getRefList. Criteria are added first; the list methods then
 * run the query that has been built.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.AppQueryBuilder;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

/**
 * P is the type that repo.fromMongo produces from a stored entity of type M, R is the reference
 * type that the repository names, and Q is the query type that is shared with the parent builder.
 */
public class MongoMinimalQueryBuilderWithRepo<P extends WithId,R extends AppEntityRef,Q extends AppQuery<Q>,M extends MongoAppMinimalEntity> extends MongoMinimalQueryBuilder<Q,M>
        implements AppQueryBuilder<P,R,Q> {

    /**
     * Used twice: once at construction, as the source of the parent's settings, and again at read
     * time to convert entities. It is final, so each builder stays bound to one repository.
     */
    private final MongoRepoBaseBase<P, R, Q, M> repo;

    /**
     * The global flag and the query are passed to the parent unchanged, and the parent decides how
     * they shape the criteria.
     */
    public MongoMinimalQueryBuilderWithRepo(AppQuery<Q> query, MongoRepoBaseBase<P,R,Q,M> repo,boolean global) {
        super(repo.getMongoTemplate(),query,repo.getMongoType(),global,repo.getQueryTransforms());
        this.repo=repo;
    }


    /**
     * Runs the parent's query and converts each entity with repo.fromMongo. The result keeps the
     * order of the Mongo results, and a query with no matches gives an empty list.
     */
    public List<P> getResultList() {
        return getMongoResultList().stream().map(x -> repo.fromMongo(x)).collect(Collectors.toList());
    }


    /**
     * Passes the repository's reference type to the parent's getRefList, so callers don't have to
     * supply the class themselves.
     */
    public List<R> getRefList() {
        return getRefList(repo.getRefType());
    }


    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q,M> empty() {
        // The parent's empty() copies through clone(), so the copy keeps this subclass type and its
        // repository, and drops the criteria.
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>) super.empty();
    }

    /**
     * This and the overrides below cast the parent's result back to this class. The cast only
     * holds while the parent returns this builder or a copy of the same runtime class; any other
     * object would throw ClassCastException here.
     */
    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereDeletedIs(boolean deleted) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>) super.whereDeletedIs(deleted);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereAllowed(AppPermissionInfo allowed) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>) super.whereAllowed(allowed);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> doWith(Consumer<MongoMinimalQueryBuilder<Q, M>> me) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.doWith(me);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereTenantIs(String value) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereTenantIs(value);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereIsNull(String name) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereIsNull(name);
    }

    /**
     * The other builder only needs to be the parent type, so a builder without a repository can be
     * combined with this one.
     */
    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> or(MongoMinimalQueryBuilder<Q, M> other) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.or(other);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> and(MongoMinimalQueryBuilder<Q, M> other) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.and(other);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereFalse() {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereFalse();
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereBooleanIs(String name, Boolean value, Boolean defaultValue) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereBooleanIs(name, value, defaultValue);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, String value) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereIsNonNull(name, value);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, LocalTime value) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereIsNonNull(name, value);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, LocalDate value) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereIsNonNull(name, value);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, Instant value) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereIsNonNull(name, value);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereParent(StringQuerySelectorData parentId) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereParent(parentId);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereAncestor(StringQuerySelectorData ancestorId) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereAncestor(ancestorId);
    }

    @Override
    public <A extends AppEntityRef> MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereContainsRef(String name, AppQuerySelector<A, Q> where) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereContainsRef(name, where);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereOwners(AppQuerySelector<AppUserRef, Q> where) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereOwners(where);
    }

    @Override
    public <A extends AppEntityRef> MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereElementMatchContainsRef(String arr, String itemExpr, AppQuerySelector<A, Q> where) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereElementMatchContainsRef(arr, itemExpr, where);
    }

    @Override
    public <A> MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereContainsVal(String name, AppQuerySelector<A, Q> where) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereContainsVal(name, where);
    }

    @Override
    public <A> MongoMinimalQueryBuilderWithRepo<P, R, Q, M> whereContainsVal2(String name, Collection<A> where) {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>)super.whereContainsVal2(name, where);
    }

    /**
     * Made visible at this class's type so that empty() and the parent's copying keep the
     * subclass, and the repository with it, in the copy.
     */
    @Override
    protected MongoMinimalQueryBuilderWithRepo<P, R, Q, M> clone() {
        return (MongoMinimalQueryBuilderWithRepo<P, R, Q, M>) super.clone();
    }

}
