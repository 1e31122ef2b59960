/*
 * Provides shared behaviour for a repository over persistent entity type P with ref type R and
 * query type Q. The constructor checks the class tokens and derives a module id from the entity
 * class; callWithinModule and runWithinModule publish that id in a thread-local for the length of
 * a call. Ref and example lookups, findOrCreate and the bulk methods are built on single-item
 * operations such as findById, add, update and deleteById that this class leaves to subclasses.
 * Each query method short-circuits a "never" query and otherwise ends in the query builder a
 * subclass supplies.
 */
package net.obnevex.protos.core.dal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import lombok.Getter;

import net.obnevex.nuts.concurrent.NCallable;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.mapper.TypeHelper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperRepository;
import net.obnevex.protos.core.infra.util.AppModuleUtils;

public abstract class AbstractAppRepoBase<P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> implements AppEntityRepo<P, R, Q> {

    /**
     * Static, so shared by all repositories, but each thread sees its own value: the module id set
     * by the innermost active callWithinModule or runWithinModule.
     */
    public static ThreadLocal<String> CURRENT_MODULE=new ThreadLocal<>();
    public static TypeMapperRepository MAPPERS = new TypeMapperRepository();
    protected final Class<R> refType;
    protected final Class<P> protosType;
    @Getter
    protected final Class<Q> queryType;
    @Getter
    protected String moduleId;

    public AbstractAppRepoBase(Class<P> protosType, Class<R> refType, Class<Q> queryType) {
        NAssert.requireNamedNonNull(protosType, "protosType");
        NAssert.requireNamedNonNull(refType, "refType");
        NAssert.requireNamedNonNull(queryType, "queryType");
        this.protosType = protosType;
        this.refType = refType;
        this.queryType = queryType;
        // Entity classes must carry @AppPersistentEntity; the check runs before the module id is
        // derived from the class.
        AppPersistentEntity a = this.protosType.getAnnotation(AppPersistentEntity.class);
        if (a == null) {
            throw new IllegalArgumentException("Missing @AppPersistentEntity on " + this.protosType.getName());
        }
        this.moduleId=NNameFormat.CLASS_NAME.format(AppModuleUtils.detectClassModuleName(this.protosType).get());
    }

    public static String resolveCurrentModule() {
        return CURRENT_MODULE.get();
    }

    public <U> U callWithinModule(NCallable<U> c){
        // The previous value is restored in finally, so nested calls unwind even on exceptions:
        // with module A active, a call on a repository of module B runs under B and then returns
        // to A.
        String o=CURRENT_MODULE.get();
        try{
            CURRENT_MODULE.set(moduleId);
            return c.call();
        }finally {
            CURRENT_MODULE.set(o);
        }
    }
    public void runWithinModule(Runnable c){
        String o=CURRENT_MODULE.get();
        try{
            CURRENT_MODULE.set(moduleId);
            c.run();
        }finally {
            CURRENT_MODULE.set(o);
        }
    }

    @Override
    public NOptional<P> findByRef(R id) {
        // Looks up by the id extracted from the ref.
        return findById(AppItemRef.idOf(id));
    }

    protected String idOf(P any) {
        if (any == null) {
            return null;
        }
        return any.getId();
    }

    @Override
    public NOptional<P> findOneByRefExample(R rr) {
        NAssert.requireNamedNonNull(rr, "example");
        // Criteria are tried in turn: id, then, for AppEntity types only, short name and name. A
        // criterion matching more than one record, or a record other than the one already found,
        // gives an error optional. Example: the id finds X but the short-name query returns only
        // Y, so an error comes back; had the id found nothing, Y would become the match. Blank
        // criteria are skipped, and no match gives an empty named optional.
        P byId = null;
        if (!NBlankable.isBlank(rr.getId())) {
            byId = findById(rr.getId()).orNull();
        }
        if (AppEntity.class.isAssignableFrom(protosType)) {
            if (!NBlankable.isBlank(rr.getShortName())) {
                Q q = TypeHelper.constructorOf(queryType).newInstance();
                ((AppEntityQuery) q).whereShortName().is(rr.getShortName());
                List<P> qs = this.findByQuery(q);
                if (!qs.isEmpty()) {
                    if (qs.size() > 1) {
                        return NOptional.ofError(NMsg.ofC("too many results for shortName %s", rr.getShortName()));
                    }
                    if (byId != null) {
                        if (!Objects.equals(idOf(byId), idOf(qs.get(0)))) {
                            return NOptional.ofError(NMsg.ofC("too many results for id %s and shortName %s", rr.getId(), rr.getShortName()));
                        }
                    } else {
                        byId = qs.get(0);
                    }
                }
            }
            if (!NBlankable.isBlank(rr.getName())) {
                Q q = TypeHelper.constructorOf(queryType).newInstance();
                ((AppEntityQuery) q).whereName().is(rr.getName());
                List<P> qs = this.findByQuery(q);
                if (!qs.isEmpty()) {
                    if (qs.size() > 1) {
                        return NOptional.ofError(NMsg.ofC("too many results for name %s", rr.getName()));
                    }
                    if (byId != null) {
                        if (!Objects.equals(idOf(byId), idOf(qs.get(0)))) {
                            return NOptional.ofError(NMsg.ofC("too many results for id %s and shortName %s and name %s", rr.getId(), rr.getShortName(), rr.getName()));
                        }
                    } else {
                        byId = qs.get(0);
                    }
                }
            }
        }
        return NOptional.ofNamed(byId, "value for example");
    }

    @Override
    public NCreated<P> findOrCreate(P example) {
        NAssert.requireNamedNonBlank(example, "example");
        // P must be an AppEntity, since the example is cast to build its ref; the supplier returns
        // the example itself, so on a miss this very object is filled and added.
        R ref = (R) ((AppEntity) example).toRef();
        return findOrCreate(ref, () -> example);
    }

    @Override
    public NCreated<P> findOrCreate(R ref, Supplier<P> example) {
        NAssert.requireNamedNonBlank(ref, "ref");
        NOptional<P> o = findOneByRefExample(ref);
        // get() on an error optional throws its stored error; the throw after it only guards
        // against get() returning.
        if (o.isError()) {
            // get() throws the underlying error
            o.get();
            throw new IllegalArgumentException("already thrown...");
        }
        if (o.isPresent()) {
            return NCreated.ofExisting(o.get());
        }
        // On a miss the value comes from the supplier, or from the no-arg constructor if the
        // supplier is null or yields null; non-blank ref fields then overwrite its id, names and
        // photo before it is added.
        P newValue = example == null ? null : example.get();
        if (newValue == null) {
            newValue = TypeHelper.constructorOf(protosType).newInstance();
        }
        if (!NBlankable.isBlank(ref.getId())) {
            newValue.setId(ref.getId());
        }
        if (newValue instanceof AppEntity) {
            AppEntity wn = (AppEntity) newValue;
            if (!NBlankable.isBlank(ref.getShortName())) {
                wn.setShortName(ref.getShortName());
            }
            if (!NBlankable.isBlank(ref.getName())) {
                wn.setName(ref.getName());
            }
            if (!NBlankable.isBlank(ref.getLongName())) {
                wn.setLongName(ref.getLongName());
            }
        }
        if (!NBlankable.isBlank(ref.getPhoto()) && newValue instanceof WithPhoto) {
            ((WithPhoto) newValue).setPhoto(ref.getPhoto());
        }
        add(newValue);
        return NCreated.ofNew(newValue);
    }

    public String name() {
        return protosType.getSimpleName();
    }

    public Class<R> getRefType() {
        return refType;
    }

    public Class<P> getProtosType() {
        return protosType;
    }

    @Override
    public <S extends P> void addAll(List<S> entities) {
        // One single-item call per element in list order; this base does no batching.
        for (S s : entities) {
            add(s);
        }
    }

    @Override
    public <S extends P> void updateAll(List<S> entities) {
        for (S s : entities) {
            update(s);
        }
    }

    @Override
    public void deleteAllByIds(List<String> ids) {
        for (String id : ids) {
            deleteById(id);
        }
    }

    @Override
    public boolean isAccepted(P a, Q query) {
        return true;
    }

    @Override
    public long countByQuery(Q q) {
        // A "never" query gives 0 without reaching the builder; a null query is passed on to it.
        if (q != null && q.isNever()) {
            return 0;
        }
        return queryBuilder(q).getResultCount();
    }

    @Override
    public NOptional<P> findOneByQuery(Q q) {
        // Goes through findByQuery, so the whole result list is fetched and wrapped by
        // ofNamedSingleton, labelled with the entity's simple name.
        return NOptional.ofNamedSingleton(findByQuery(q), getProtosType().getSimpleName());
    }

    @Override
    public List<P> findByQuery(Q q) {
        if (q != null && q.isNever()) {
            return new ArrayList<>();
        }
        return queryBuilder(q).getResultList();
    }

    @Override
    public List<R> findRefsByQuery(Q q) {
        if (q != null && q.isNever()) {
            return new ArrayList<>();
        }
        return queryBuilder(q).getRefList();
    }

    @Override
    public boolean existsByQuery(Q q) {
        // Existence and emptiness are derived from countByQuery; the never check returns early
        // without calling it.
        if (q != null && q.isNever()) {
            return false;
        }
        return countByQuery(q) > 0;
    }

    @Override
    public boolean isEmptyByQuery(Q q) {
        if (q != null && q.isNever()) {
            return true;
        }
        return countByQuery(q) <= 0;
    }

    /**
     * Supplies the store-specific builder that runs a query; q may be null when callers pass a
     * null query.
     */
    protected abstract AppQueryBuilder<P,R,Q> queryBuilder(Q q);
}
