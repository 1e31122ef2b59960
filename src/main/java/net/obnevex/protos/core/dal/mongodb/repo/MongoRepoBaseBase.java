/*
 * Stores app entities as MongoDB documents: each entity is converted to the document class on
 * write and converted back on read through globalTypeMapperRepository, and MongoTemplate does the
 * storage work. The traced add, update and remove calls pass the entity and this repository to the
 * shared entity manager em. Query methods return early for "never" queries and otherwise go
 * through a new query builder created for each call. Sequence methods keep counters as fields of
 * the document whose _id is a ref's id. After injection, init copies the interceptors whose
 * declared query type matches queryType into queryTransforms.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import jakarta.annotation.PostConstruct;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import lombok.Getter;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.AbstractAppRepoBase;
import net.obnevex.protos.core.dal.AppEntityManagerBase;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.mapper.TypeHelper;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppPaginated;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

/**
 * T is the app-side entity, R its reference, Q its query and M the Mongo document class that T is
 * mapped to and from.
 */
public abstract class MongoRepoBaseBase<T extends WithId, R extends AppEntityRef, Q extends AppQuery<Q>, M extends MongoAppMinimalEntity>
        extends AbstractAppRepoBase<T, R, Q> {

    /**
     * Document class used by every find, insert, update and remove call; the constructor rejects
     * null.
     */
    @Getter
    protected final Class<M> mongoType;
    @Autowired
    protected GlobalTypeMapperRepository globalTypeMapperRepository;
    @Getter
    @Autowired
    protected MongoTemplate mongoTemplate;
    /**
     * Filled once by init and returned as the live list by getQueryTransforms, so any additions a
     * caller makes to it are kept.
     */
    protected List<AppQueryInterceptor<Q>> queryTransforms = new ArrayList<>();

    /**
     * Spring injects a lazy-resolving proxy here, so em is looked up on first use rather than when
     * this bean is created.
     */
    @Autowired
    @Lazy
    protected AppEntityManagerBase em;
    /**
     * Stays null when the context has no interceptor beans, which init checks before looping.
     */
    @Autowired(required = false)
    private List<AppQueryInterceptor<?>> allQueryTransforms;
    /**
     * When false, toMongo stamps the current tenant on new documents, and the flag is passed to
     * every query builder.
     */
    protected boolean global;

    /**
     * Defaults to a tenant-scoped repository.
     */
    public MongoRepoBaseBase(Class<T> protosType, Class<R> refType, Class<Q> queryType, Class<M> mongoType) {
        this(protosType, refType, queryType, mongoType, false);
    }

    public MongoRepoBaseBase(Class<T> protosType, Class<R> refType, Class<Q> queryType, Class<M> mongoType, boolean global) {
        super(protosType, refType, queryType);
        this.mongoType = NAssert.requireNamedNonNull(mongoType, "mongoType");
        this.global = global;
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<T, R, Q, M> queryBuilder(Q query) {
        return new MongoMinimalQueryBuilderWithRepo<>(query, this, global);
    }

    public NOptional<R> findRefById(String id) {
        // The cast requires each found entity to be an AppMinimalEntity, since the ref comes from
        // its own toRef.
        return findById(id).map(x -> (R) ((AppMinimalEntity) x).toRef());
    }

    public NOptional<T> findById(String id) {
        // A blank id gives a named empty result without a database call.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofNamedEmpty("Null " + name());
        }
        // MongoTemplate returns null when no document has this id.
        M byId = mongoTemplate.findById(id, mongoType);
        return NOptional.ofNamed(byId, name() + " " + id)
                .map(x -> fromMongo(x));
    }

    public <S extends T> S add(S protosEntity) {
        M mongoObject = toMongo(protosEntity);
        // insert writes the generated id into mongoObject, and the next line copies it back so the
        // caller's entity carries it.
        mongoTemplate.insert(mongoObject);
        protosEntity.setId(mongoObject.getId());
        return protosEntity;
    }

    public int updateFields(Q q, Map<String, Object> fields) {
        return 0;
    }

    public <S extends T> S update(S protosEntity) {
        M mongoObject = toMongo(protosEntity);
        // save inserts when the document has no id and replaces the stored document when it has
        // one; the id is copied back either way.
        mongoTemplate.save(mongoObject);
        protosEntity.setId(mongoObject.getId());
        return protosEntity;
    }

    public void deleteById(String id) {
        // A null id or an id with no stored document makes this a no-op.
        if (id == null) {
            return;
        }
        M item = mongoTemplate.findById(id, mongoType);
        if (item == null) {
            return;
        }
        mongoTemplate.remove(item);
    }

    /**
     * A document written without a tenant belongs to the current one, the tenant its queries read.
     */
    protected M toMongo(T protosObject) {
        M m = globalTypeMapperRepository.mapToType(protosObject, mongoType);
        if (!global && NBlankable.isBlank(m.getTenant())) {
            m.setTenant(AppPrincipal.of().getTenant());
        }
        return m;
    }

    /**
     * Reads do no tenant handling; the tenant only matters when the document is written.
     */
    protected T fromMongo(M mongoObject) {
        return globalTypeMapperRepository.mapToType(mongoObject, protosType);
    }

    public <S extends T> S addWithTrace(S value) {
        // Returns the same object it was given, not something em returns.
        em.addWithTrace(value, this);
        return value;
    }

    public <S extends T> S updateWithTrace(S value) {
        em.updateWithTrace(value, this);
        return value;
    }

    @Override
    public <S extends T> S updateRefWithTrace(R value) {
        return (S) em.updateRefWithTrace(value, this);
    }

    public boolean removeWithTrace(T entity, RemoveStrategy removeStrategy) {
        return em.removeWithTrace(entity, removeStrategy, this);
    }

    public boolean removeWithTrace(T entity) {
        return em.removeWithTrace(entity, this);
    }

    public boolean removeByIdWithTrace(String id) {
        // Loads the full entity first so em receives the entity rather than its id.
        return removeWithTrace(findById(id).get());
    }

    public boolean removeByIdWithTrace(String id, RemoveStrategy removeStrategy) {
        return removeWithTrace(findById(id).get(), removeStrategy);
    }

    public Map<String, Boolean> removeByIdsWithTrace(List<String> all) {
        return removeByIdsWithTrace(all, null);
    }

    public Map<String, Boolean> removeByIdsWithTrace(List<String> all, RemoveStrategy removeStrategy) {
        // Every id is looked up before the first removal. The result map keeps input order; for
        // the ids a, b, a, the map holds a then b, with a's value set by its second removal.
        List<T> entities = all.stream().map(x -> findById(x).get()).toList();
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (T t : entities) {
            result.put(t.getId(), removeWithTrace(t, removeStrategy));
        }
        return result;
    }

    public Map<String, Boolean> removeByIdsWithTrace(String[] all) {
        // A null array is rejected by name before it is turned into a list.
        return removeByIdsWithTrace(Arrays.asList(NAssert.requireNamedNonNull(all, "ids")));
    }

    public Map<String, Boolean> removeByIdsWithTrace(String[] all, RemoveStrategy removeStrategy) {
        return removeByIdsWithTrace(Arrays.asList(NAssert.requireNamedNonNull(all, "ids")), removeStrategy);
    }

    public List<AppQueryInterceptor<Q>> getQueryTransforms() {
        return queryTransforms;
    }

    /**
     * Looks only at interfaces the interceptor's own class declares with type arguments. It
     * returns true when the first type argument of AppQueryInterceptor equals queryType and false
     * when it names another query type. It throws when there is no parameterized
     * AppQueryInterceptor, for example when a superclass implements it or the class leaves out the
     * type argument.
     */
    private boolean acceptAppQueryTransform(AppQueryInterceptor<?> queryTransform) {
        boolean valid = false;
        for (Type genericInterface : queryTransform.getClass().getGenericInterfaces()) {
            if (genericInterface instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) genericInterface).getActualTypeArguments();
                Type rawType = ((ParameterizedType) genericInterface).getRawType();
                if (AppQueryInterceptor.class.equals(rawType)) {
                    valid = true;
                    if (typeArguments[0].equals(queryType)) {
                        return true;
                    }
                }
            }
        }
        if (!valid) {
            throw new IllegalArgumentException("invalid " + queryTransform.getClass().getName());
        }
        return false;
    }

    @PostConstruct
    private void init() {
        // Runs after field injection. Any interceptor that acceptAppQueryTransform rejects by
        // throwing stops this bean from initializing.
        if (allQueryTransforms != null) {
            for (AppQueryInterceptor<?> queryTransform : allQueryTransforms) {
                if (acceptAppQueryTransform(queryTransform)) {
                    // The unchecked cast relies on the type-argument check just above.
                    queryTransforms.add((AppQueryInterceptor<Q>) queryTransform);
                }
            }
        }
    }

    public String getRepoTypeId() {
        return "mongodb";
    }

    @Override
    public long nextFieldSequence(R ref, String fieldName) {
        String id = ref.getId();
        // Increments the field and reads it back in one atomic step. returnNew means the value
        // after the increment is returned, so a stored 40 gives 41. With upsert off, a missing
        // counter document gives null, which the named check reports.
        M counter = mongoTemplate.findAndModify(
                Query.query(Criteria.where("_id").is(id)),
                new Update().inc(fieldName, 1),
                FindAndModifyOptions.options().returnNew(true).upsert(false),
                mongoType
        );
        NAssert.requireNamedNonNull(counter, "sequence " + id);
        if (!Objects.isNull(counter)) {
            Long oldValue = (Long) TypeHelper.getFieldValue(counter, fieldName);
            if (oldValue != null) {
                return oldValue;
            }
        }
        // Reached when the mapped document has no value for the field.
        return 1;
    }

    @Override
    public long nextFieldSequence(R ref, String fieldName, AppEntityRepo.LongSequenceFilter filter) {
        // Without a filter, this behaves exactly like the plain increment.
        if (filter == null) {
            return nextFieldSequence(ref, fieldName);
        }
        String id = ref.getId();
        // A plain read with no lock; the value read here is compared again when the result is
        // written.
        M seqObj = mongoTemplate.findOne(
                Query.query(Criteria.where("_id").is(id)),
                mongoType
        );
        NAssert.requireNamedNonNull(seqObj, "sequence " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        // A missing field counts as 0, so the first window is 1..10.
        if (oldValue == null) {
            oldValue = 0L;
        }
        // This scans windows of 10 values that start just after the stored value, the last one
        // issued. For example, with 40 stored the filter sees 41..50. If it picks 43, then 43 is
        // stored and returned. An answer outside the window moves the scan on to 51..60, and
        // scanning continues until the filter accepts a value.
        oldValue++;
        int lotCount = 10;
        long n = 0;
        while (true) {
            long max = oldValue + lotCount;
            long[] array = LongStream.range(oldValue, max).toArray();
            n = filter.firstAcceptable(array);
            if (n < oldValue || n >= (max)) {
                oldValue = oldValue + lotCount;
            } else {
                break;
            }
        }

        // The number is stored only while the field still holds the value read above. When
        // another request stored one in between, nothing matches and the scan starts again after it.
        if (mongoTemplate.updateFirst(Query.query(Criteria.where("_id").is(id).and(fieldName).is(TypeHelper.getFieldValue(seqObj, fieldName))),
                Update.update(fieldName, n), mongoType).getMatchedCount() == 0) {
            // The retry is a recursive call that reads the document again, adding one stack frame
            // for each write lost to another request.
            return nextFieldSequence(ref, fieldName, filter);
        }
        return n;
    }

    @Override
    public <S> S nextFieldSequence(R ref, String fieldName, AppEntityRepo.SequenceFilter<S> filter, Function<Long, S> formatter) {
        // The formatter is required even when no filter is given, because the plain result is
        // passed through it.
        NAssert.requireNamedNonNull(formatter, "formatter");
        if (filter == null) {
            return formatter.apply(nextFieldSequence(ref, fieldName));
        }
        String id = ref.getId();
        M seqObj = mongoTemplate.findOne(
                Query.query(Criteria.where("_id").is(id)),
                mongoType
        );
        NAssert.requireNamedNonNull(seqObj, "sequence " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        if (oldValue == null) {
            oldValue = 0L;
        }
        oldValue++;
        int lotCount = 10;
        // Here n is an index into the formatted window, not a value. With 40 stored the window
        // starts at 41, and with index 2 accepted, 43 is stored and formatter(43) is returned.
        int n = 0;
        while (true) {
            long max = oldValue + lotCount;
            List<S> array = LongStream.range(oldValue, max).mapToObj(x -> formatter.apply(x)).collect(Collectors.toList());
            n = filter.firstAcceptableIndex(array);
            // An index of -1 or any index past the last element rejects the whole window; with
            // 41..50 rejected, the next window is 51..60.
            if (n < 0 || n >= (array.size())) {
                oldValue = oldValue + lotCount;
            } else {
                break;
            }
        }

        // Stored only while the field still holds the value read above, as in the form above.
        if (mongoTemplate.updateFirst(Query.query(Criteria.where("_id").is(id).and(fieldName).is(TypeHelper.getFieldValue(seqObj, fieldName))),
                Update.update(fieldName, oldValue + n), mongoType).getMatchedCount() == 0) {
            return nextFieldSequence(ref, fieldName, filter, formatter);
        }
        return formatter.apply(oldValue + n);
    }

    @Override
    public void updateFieldSequence(R ref, String fieldName, long newValue) {
        // the stored field holds the last issued value, the next call increments it
        newValue--;
        String id = ref.getId();

        long matchedCount = mongoTemplate.updateFirst(
                Query.query(Criteria.where("_id").is(id)),
                Update.update(fieldName, newValue),
                mongoType
        ).getMatchedCount();
        // No document had this id; the same named null check used by the other sequence methods
        // reports it.
        if (matchedCount == 0) {
            NAssert.requireNamedNonNull(null, "sequence " + id);
        }
    }

    /**
     * Accepts every entity for every query.
     */
    public boolean isAccepted(T a, Q query) {
        return true;
    }

    public long countByQuery(Q q) {
        // A "never" query returns 0 without reaching the database; a null query goes on to the
        // builder.
        if (q != null && q.isNever()) {
            return 0;
        }
        return queryBuilder(q).getResultCount();
    }

    public boolean existsByQuery(Q q) {
        if (q != null && q.isNever()) {
            return false;
        }
        // The "never" check is repeated here so the result does not depend on how countByQuery
        // handles it.
        return countByQuery(q) > 0;
    }

    public boolean isEmptyByQuery(Q q) {
        if (q != null && q.isNever()) {
            return true;
        }
        return countByQuery(q) <= 0;
    }

    public NOptional<T> findOneByQuery(Q o) {
        // The result is named after the entity class for its messages.
        return NOptional.ofNamedSingleton(findByQuery(o), getProtosType().getSimpleName());
    }

    /**
     * Returns a new, modifiable empty list for a "never" query rather than querying.
     */
    public List<T> findByQuery(Q q) {
        if (q != null && q.isNever()) {
            return new ArrayList<>();
        }
        return queryBuilder(q).getResultList();
    }

    public List<R> findRefsByQuery(Q q) {
        if (q != null && q.isNever()) {
            return new ArrayList<>();
        }
        return queryBuilder(q).getRefList();
    }

    /**
     * query must be non-null because its page settings are read directly. Items are fetched with
     * the query's own page settings, and only after that is the total counted through a query
     * whose page size is set to 0.
     */
    public AppPaginated<T> findPaginatedByQuery(Q query) {
        AppPaginated<T> paginated = new AppPaginated();
        paginated.setPageSize(query.getPageSize());
        paginated.setPageIndex(query.getPageIndex());
        paginated.setItems(findByQuery(query));
        int old = paginated.getPageSize();
        try {
            paginated.setTotalRecords(countByQuery(query.pageSize(0)));
        } finally {
            paginated.setPageSize(old);
        }
        return paginated;
    }
}
