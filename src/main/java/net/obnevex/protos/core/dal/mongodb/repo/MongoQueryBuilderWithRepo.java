/*
 * Wraps a MongoDB query builder around one MongoRepoBase, so results come back as that
 * repository's entity type and ref type. MongoRepoBase.queryBuilder creates it from a query, the
 * repository and the type mapper, and the constructor takes the template, document class and
 * interceptors from that repository. Each filter method forwards its arguments to
 * MongoQueryBuilder and casts the returned builder back to this type, so a chain such as
 * queryBuilder(q).whereTenantIs(t).getResultList() stays typed. getResultList converts documents
 * through the repository, getRefList uses the repository's ref class, and getMongoResultList
 * exposes the raw documents.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.AppEntityQueryBuilder;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.CompQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

import org.springframework.data.mongodb.core.query.Criteria;

/**
 * Query builder tied to one repository, so results can be mapped back to the repository's type P
 * and its ref type R. Every override only narrows the return type, so chained calls keep this
 * subtype and can still reach getResultList and getRefList.
 */
public class MongoQueryBuilderWithRepo<P extends WithId, R extends AppEntityRef, Q extends AppEntityQuery<Q, R>, M extends MongoAppMinimalEntity> extends MongoQueryBuilder<R, Q, M> implements AppEntityQueryBuilder<P, R, Q> {
    /**
     * Set once in the constructor and read on every getResultList and getRefList call; it provides
     * the mapper and the ref class.
     */
    private final MongoRepoBase<P, R, Q, M> repo;

    /**
     * The repository must be non-null, because its getters are called inside the super(...)
     * arguments before anything else runs. Passing null throws NullPointerException.
     */
    public MongoQueryBuilderWithRepo(AppEntityQuery<Q, R> query, MongoRepoBase<P, R, Q, M> repo, GlobalTypeMapperRepository globalTypeMapperRepository) {
        // The template, document type and query interceptors all come from the repository. The
        // builder therefore applies the same interceptors that the repository collected at
        // startup.
        super(repo.getMongoTemplate(), query, repo.getMongoType(), globalTypeMapperRepository, repo.getQueryTransforms());
        this.repo = repo;
    }

    /**
     * Conversion goes through MongoRepoBase.fromMongo, which maps each document to the
     * repository's entity class with GlobalTypeMapperRepository. If mapping throws for any one
     * document, the exception propagates and no list is returned.
     */
    public List<P> getResultList() {
        // Each document is converted through the repository's own mapper. An empty result gives an
        // empty list.
        return getMongoResultList().stream().map(x -> repo.fromMongo(x)).collect(Collectors.toList());
    }

    public List<R> getRefList() {
        // Refs are built with the repository's ref type, so callers need not pass a class.
        return getRefList(repo.getRefType());
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> empty() {
        // Returns a clone of this builder without its criteria, not a builder rebuilt from the
        // original query. Whatever other state the clone carries is kept.
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.empty();
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereDeletedIs(boolean deleted) {
        // The casts in these overrides hold only while the superclass method returns this builder
        // or a clone of it. A plain MongoQueryBuilder returned there would raise
        // ClassCastException at the caller.
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereDeletedIs(deleted);
    }

    /**
     * Takes a selector instead of a plain boolean. Like the other where methods here, the body
     * forwards the argument unchanged and adds no checks of its own.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereDeletedBooleanQuerySelector(BooleanQuerySelector<Q> deleted) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereDeletedBooleanQuerySelector(deleted);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereCriteria(Criteria criteria) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereCriteria(criteria);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereAllowed(AppPermissionInfo allowed) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereAllowed(allowed);
    }

    /**
     * The consumer is typed on MongoQueryBuilder, so inside it only base-class methods are visible
     * without a cast. The builder returned to the caller is still cast back to this subtype.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> doWith(Consumer<MongoQueryBuilder<R, Q, M>> me) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.doWith(me);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereTenantIs(String value) {
        // MongoRepoBase.toMongo stamps documents written without a tenant with the current
        // principal's tenant, so passing that same tenant here matches documents written that way.
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereTenantIs(value);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereIsNull(String name) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereIsNull(name);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> or(MongoQueryBuilder<R, Q, M> other) {
        // The other operand may be any MongoQueryBuilder with the same R, Q and M. It does not
        // need to be tied to a repository.
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.or(other);
    }

    /**
     * and has two overloads, one taking another builder and one taking a raw Criteria. The
     * overload is chosen from the argument's static type, so a bare null argument does not compile
     * without a cast.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> and(MongoQueryBuilder<R, Q, M> other) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.and(other);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> and(Criteria other) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.and(other);
    }

    /**
     * value and defaultValue are boxed, so null values reach the superclass unchanged.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereBooleanIs(String name, Boolean value, Boolean defaultValue) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereBooleanIs(name, value, defaultValue);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereBooleanQuerySelector(String name, BooleanQuerySelector<Q> value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereBooleanQuerySelector(name,value);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereLongQuerySelector(String name, LongQuerySelector<Q> value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereLongQuerySelector(name,value);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereStringQuerySelector(String name, StringQuerySelector<Q> value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereStringQuerySelector(name,value);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereStringListQuerySelector(String name, StringListQuerySelector<Q> value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereStringListQuerySelector(name,value);
    }

    /**
     * E is inferred from the selector argument and does not appear in the return type, so the
     * chain keeps this builder type whatever enum is filtered.
     */
    @Override
    public <E extends Enum> MongoQueryBuilderWithRepo<P, R, Q, M> whereEnumQuerySelector(String name, EnumQuerySelector<E, Q> value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereEnumQuerySelector(name,value);
    }

    /**
     * whereIsNonNull has four overloads, for String, LocalTime, LocalDate and Instant, and the one
     * that runs is picked from the static type of value. For example, a LocalDate variable selects
     * the LocalDate overload, and a bare null literal is ambiguous at compile time.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, String value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereIsNonNull(name, value);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereFalse() {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereFalse();
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, LocalTime value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereIsNonNull(name, value);
    }


    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, LocalDate value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereIsNonNull(name, value);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereIsNonNull(String name, Instant value) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereIsNonNull(name, value);
    }

    /**
     * whereParent and whereAncestor each come in two forms, one taking StringQuerySelectorData and
     * one taking StringQuerySelector, and the argument's static type picks between them.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereParent(StringQuerySelectorData parentId) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereParent(parentId);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereAncestor(StringQuerySelectorData ancestorId) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereAncestor(ancestorId);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereParent(StringQuerySelector<Q> parentId) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereParent(parentId);
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereAncestor(StringQuerySelector<Q> ancestorId) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereAncestor(ancestorId);
    }

    /**
     * A is inferred per call and is not tied to R, so one builder can combine ref selectors over
     * different ref types.
     */
    @Override
    public <A extends AppEntityRef> MongoQueryBuilderWithRepo<P, R, Q, M> whereRefQuerySelector(String name, AppQuerySelector<A, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereRefQuerySelector(name, where);
    }

    @Override
    public <A extends AppEntityRef> MongoQueryBuilderWithRepo<P, R, Q, M> whereRefQuerySelectorMemberOf(String name, AppQuerySelector<A, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereRefQuerySelectorMemberOf(name, where);
    }

    @Override
    public <A extends AppEntityRef> MongoQueryBuilderWithRepo<P, R, Q, M> whereContainsRef(String name, AppQuerySelector<A, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereContainsRef(name, where);
    }

    /**
     * The owner selector is fixed to AppUserRef rather than a type parameter.
     */
    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> whereOwners(AppQuerySelector<AppUserRef, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereOwners(where);
    }

    @Override
    public <A extends AppEntityRef> MongoQueryBuilderWithRepo<P, R, Q, M> whereElementMatchContainsRef(String arr, String itemExpr, AppQuerySelector<A, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereElementMatchContainsRef(arr, itemExpr, where);
    }

    /**
     * whereInstantDateSelector below calls super.whereCompare directly and so bypasses this
     * override. Logic added here would not apply to instant selectors unless it is added there as
     * well.
     */
    @Override
    public <T> MongoQueryBuilderWithRepo<P, R, Q, M> whereCompare(String name, CompQuerySelector<Q, T> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereCompare(name, where);
    }

    @Override
    public <T> MongoQueryBuilderWithRepo<P, R, Q, M> whereInstantDateSelector(String name, InstantQuerySelector<Q> where) {
        // Instant selectors go through the generic comparison path. The type parameter T plays no
        // part in the call.
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereCompare(name, where);
    }

    @Override
    public <A extends AppEntityRef> MongoQueryBuilderWithRepo<P, R, Q, M> whereId(AppQuerySelector<A, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereId(where);
    }

    @Override
    public <A> MongoQueryBuilderWithRepo<P, R, Q, M> whereContainsVal(String name, AppQuerySelector<A, Q> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereContainsVal(name, where);
    }

    /**
     * Takes a plain Collection of values instead of a selector, and passes it through unchanged.
     */
    @Override
    public <A> MongoQueryBuilderWithRepo<P, R, Q, M> whereContainsVal2(String name, Collection<A> where) {
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.whereContainsVal2(name, where);
    }

    /**
     * Returns documents of type M without conversion. MongoRepoBase.updateFields reads only
     * document ids from this list, and getResultList maps the same list to entities.
     */
    @Override
    public List<M> getMongoResultList() {
        return super.getMongoResultList();
    }

    /**
     * clone is protected, so code outside this package that is not a subclass gets a copy through
     * empty() rather than by calling this directly.
     */
    @Override
    protected MongoQueryBuilderWithRepo<P, R, Q, M> clone() {
        // Narrows the clone type. empty() and the casts above rely on this returning the subtype.
        return (MongoQueryBuilderWithRepo<P, R, Q, M>) super.clone();
    }

}
