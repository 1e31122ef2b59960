/*
 * Stores application entities of type P as MongoDB documents of type M, converting in both
 * directions through the global type mapper. Plain reads and writes call MongoTemplate directly.
 * The traced variants hand the entity and this repository to the lazily injected entity manager.
 * Query building goes to MongoQueryBuilderWithRepo. After injection, init keeps only the query
 * interceptors declared for this repository's query type. The sequence methods use a numeric field
 * of one document as a counter, either incremented atomically or advanced by a filtered scan whose
 * write succeeds only if the field is unchanged.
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
import net.obnevex.protos.core.dal.AbstractAppEntityRepoBase;
import net.obnevex.protos.core.dal.AppEntityManagerBase;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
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
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

import static org.springframework.data.mongodb.core.query.Criteria.where;

/**
 * P is the application entity, R its reference type, Q its query type and M the Mongo document
 * class that the mapper converts P to and from.
 */
public abstract class MongoRepoBase<P extends WithId, R extends AppEntityRef, Q extends AppEntityQuery<Q, R>, M extends MongoAppMinimalEntity> extends AbstractAppEntityRepoBase<P, R, Q> {
    /**
     * Document class passed to every MongoTemplate call, so it selects the mapped collection that
     * reads and writes go to.
     */
    @Getter
    protected final Class<M> mongoType;
    @Autowired
    protected GlobalTypeMapperRepository globalTypeMapperRepository;
    @Getter
    @Autowired
    protected MongoTemplate mongoTemplate;
    /**
     * Injected lazily as a proxy; the traced add, update and remove methods delegate to it and
     * pass this repository back.
     */
    @Autowired
    @Lazy()
    protected AppEntityManagerBase em;
    /**
     * Filled by init with the interceptors accepted for Q; getQueryTransforms returns this same
     * list, not a copy.
     */
    protected List<AppQueryInterceptor<Q>> queryTransforms = new ArrayList<>();
    /**
     * Every interceptor bean, whatever its query type; this stays null when there are none, since
     * the dependency is optional.
     */
    @Autowired(required = false)
    private List<AppQueryInterceptor<?>> allQueryTransforms;

    public MongoRepoBase(Class<P> protosType, Class<R> refType, Class<Q> queryType, Class<M> mongoType) {
        super(protosType, refType, queryType);
        NAssert.requireNamedNonNull(mongoType, "mongoType");
        this.mongoType = mongoType;
    }

    /**
     * A blank id returns a named empty result without a database call; otherwise the looked-up
     * document is wrapped under a name built from the entity name and id, then mapped back to P.
     */
    public NOptional<P> findById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofNamedEmpty("Null " + name());
        }
        M byId = mongoTemplate.findById(id, mongoType);
        return NOptional.ofNamed(byId, name() + " " + id).map(x -> fromMongo(x));
    }

    public NOptional<R> findRefById(String id) {
        // The entity is cast to AppMinimalEntity to obtain its reference.
        return findById(id).map(x -> ((AppMinimalEntity) x).toRef());
    }

    @Override
    public int updateFields(Q q, Map<String, Object> fields) {
        if (fields.isEmpty()) {
            return 0;
        }
        List<String> ids = queryBuilder(q).getMongoResultList().stream().map(MongoAppMinimalEntity::getId).toList();
        if (ids.isEmpty()) {
            return 0;
        }
        Update update = new Update();
        fields.forEach(update::set);
        return (int) mongoTemplate.updateMulti(Query.query(where("_id").in(ids)), update, mongoType).getModifiedCount();
    }

    @Override
    public AppPaginated<P> findPaginatedByQuery(Q query) {
        AppPaginated<P> paginated = new AppPaginated<>();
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

    public <S extends P> S add(S protosEntity) {
        // MongoTemplate.insert assigns an id to the document if it has none, and that id is copied
        // back so the caller's instance is returned with it.
        M c = toMongo(protosEntity);
        mongoTemplate.insert(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    public <S extends P> S update(S protosEntity) {
        // save inserts the document or replaces the one with the same id, and the resulting id is
        // copied back to the caller's instance.
        M c = toMongo(protosEntity);
        mongoTemplate.save(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    /**
     * A null id or a missing document does nothing; the document is loaded first so remove acts on
     * the mapped instance.
     */
    public void deleteById(String id) {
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
    protected M toMongo(P protosObject) {
        M m = globalTypeMapperRepository.mapToType(protosObject, mongoType);
        if (NBlankable.isBlank(m.getTenant())) {
            m.setTenant(AppPrincipal.of().getTenant());
        }
        return m;
    }

    protected P fromMongo(M mongoObject) {
        return globalTypeMapperRepository.mapToType(mongoObject, protosType);
    }


    /**
     * The same instance is returned after the entity manager has added it.
     */
    public <S extends P> S addWithTrace(S value) {
        em.addWithTrace(value, this);
        return value;
    }

    public <S extends P> S updateWithTrace(S value) {
        em.updateWithTrace(value, this);
        return value;
    }

    @Override
    public <S extends P> S updateRefWithTrace(R value) {
        return (S) em.updateRefWithTrace(value, this);
    }

    public boolean removeWithTrace(P protosEntity, RemoveStrategy removeStrategy) {
        return em.removeWithTrace(protosEntity, removeStrategy, this);
    }

    public boolean removeWithTrace(P protosEntity) {
        return em.removeWithTrace(protosEntity, this);
    }

    /**
     * The entity is resolved through findById and get() before the traced removal.
     */
    public boolean removeByIdWithTrace(String id) {
        return removeWithTrace(findById(id).get());
    }

    public boolean removeByIdWithTrace(String id, RemoveStrategy removeStrategy) {
        return removeWithTrace(findById(id).get(), removeStrategy);
    }

    public Map<String, Boolean> removeByIdsWithTrace(List<String> all) {
        // A null strategy is passed through, leaving the choice to the strategy-taking overload.
        return removeByIdsWithTrace(all, null);
    }

    /**
     * Every id is looked up before the first removal. Results are keyed by entity id in input
     * order; a duplicate id is removed twice but keeps one entry holding the last result.
     */
    public Map<String, Boolean> removeByIdsWithTrace(List<String> all, RemoveStrategy removeStrategy) {
        List<P> obj = all.stream().map(x -> findById(x).get())
                .toList();
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (P t : obj) {
            result.put(t.getId(), removeWithTrace(t, removeStrategy));
        }
        return result;
    }

    public Map<String, Boolean> removeByIdsWithTrace(String[] all) {
        return removeByIdsWithTrace(Arrays.asList(NAssert.requireNamedNonNull(all, "ids")));
    }

    public Map<String, Boolean> removeByIdsWithTrace(String[] all, RemoveStrategy removeStrategy) {
        return removeByIdsWithTrace(Arrays.asList(NAssert.requireNamedNonNull(all, "ids")), removeStrategy);
    }

    public List<AppQueryInterceptor<Q>> getQueryTransforms() {
        return queryTransforms;
    }

    /**
     * Checks whether the interceptor is declared for this repository's query type.
     * Throws if it does not directly implement a parameterized AppQueryInterceptor.
     */
    private boolean acceptAppQueryTransform(AppQueryInterceptor<?> queryTransform) {
        boolean valid = false;
        for (Type gi : queryTransform.getClass().getGenericInterfaces()) {
            if (gi instanceof ParameterizedType) {
                Type[] typeArgs = ((ParameterizedType) gi).getActualTypeArguments();
                Type rawType = ((ParameterizedType) gi).getRawType();
                if (AppQueryInterceptor.class.equals(rawType)) {
                    valid = true;
                    // Compared with equals, so a type variable or wildcard argument never matches
                    // a query class.
                    if (typeArgs[0].equals(queryType)) {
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
        // An interceptor that fails the check throws here, which fails creation of this repository
        // bean.
        if (allQueryTransforms != null) {
            for (AppQueryInterceptor<?> queryTransform : allQueryTransforms) {
                if (acceptAppQueryTransform(queryTransform)) {
                    queryTransforms.add(((AppQueryInterceptor<Q>) queryTransform));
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
        M seq = mongoTemplate.findAndModify(Query.query(where("_id").is(id)),
                new Update().inc(fieldName, 1),
                FindAndModifyOptions.options().returnNew(true).upsert(false), mongoType);
        NAssert.requireNamedNonNull(seq, "sequence " + id);
        M counter = seq;
        if (!Objects.isNull(counter)) {
            Long oldValue = (Long) TypeHelper.getFieldValue(counter, fieldName);
            if (oldValue != null) {
                return oldValue;
            }
        }
        return 1L;
    }

    @Override
    public long nextFieldSequence(R ref, String fieldName, AppEntityRepo.LongSequenceFilter filter) {
        if (filter == null) {
            return nextFieldSequence(ref, fieldName);
        }
        String id = ref.getId();
        M seqObj = mongoTemplate.findOne(Query.query(where("_id").is(id)), mongoType);
        NAssert.requireNamedNonNull(seqObj, "sequence " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        if (oldValue == null) {
            oldValue = 0L;
        }
        // Scans windows of 10 starting just after the stored value, e.g. a stored 7 tries 8..17,
        // then 18..27, until the filter accepts one. The chosen value is written back.
        oldValue++;
        int lotCount = 10;
        while (true) {
            long max = oldValue + lotCount;
            long[] array = LongStream.range(oldValue, max).toArray();
            long n = filter.firstAcceptable(array);
            // A value outside the window means the filter accepted none, so the next window is
            // tried.
            if (n >= oldValue && n < max) {
                // Stored only while the field still holds the value read above; when another
                // request stored one in between, the scan starts again after it.
                if (mongoTemplate.updateFirst(Query.query(where("_id").is(id).and(fieldName).is(TypeHelper.getFieldValue(seqObj, fieldName))),
                        Update.update(fieldName, n), mongoType).getMatchedCount() == 0) {
                    // The retry reads the document again, so the scan restarts after the value
                    // another request stored.
                    return nextFieldSequence(ref, fieldName, filter);
                }
                return n;
            }
            oldValue = oldValue + lotCount;
        }
    }

    @Override
    public <S> S nextFieldSequence(R ref, String fieldName, AppEntityRepo.SequenceFilter<S> filter, Function<Long, S> formatter) {
        NAssert.requireNamedNonNull(formatter, "formatter");
        if (filter == null) {
            return formatter.apply(nextFieldSequence(ref, fieldName));
        }
        String id = ref.getId();
        M seqObj = mongoTemplate.findOne(Query.query(where("_id").is(id)), mongoType);
        NAssert.requireNamedNonNull(seqObj, "sequence " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        if (oldValue == null) {
            oldValue = 0L;
        }
        oldValue++;
        int lotCount = 10;
        while (true) {
            long max = oldValue + lotCount;
            List<S> array = LongStream.range(oldValue, max).mapToObj(x -> formatter.apply(x)).collect(Collectors.toList());
            int n = filter.firstAcceptableIndex(array);
            // An index outside the window means none was accepted, so the scan moves ten numbers
            // on.
            if (n >= 0 && n < array.size()) {
                if (mongoTemplate.updateFirst(Query.query(where("_id").is(id).and(fieldName).is(TypeHelper.getFieldValue(seqObj, fieldName))),
                        Update.update(fieldName, oldValue + n), mongoType).getMatchedCount() == 0) {
                    // The write matched nothing because the stored value changed since the read,
                    // so the whole lookup is repeated.
                    return nextFieldSequence(ref, fieldName, filter, formatter);
                }
                return formatter.apply(oldValue + n);
            }
            oldValue = oldValue + lotCount;
        }
    }

    @Override
    public void updateFieldSequence(R ref, String fieldName, long newValue) {
        // Stores one less than requested, so the next sequence call returns newValue. For example,
        // 100 stores 99, and both the increment and the filtered scans start from 100.
        newValue--;
        String id = ref.getId();
        long mc = mongoTemplate.updateFirst(Query.query(where("_id").is(id)), Update.update(fieldName, newValue), mongoType).getMatchedCount();
        if (mc == 0) {
            // A document that is not matched is reported through the null-check failure, named
            // after the sequence id.
            NAssert.requireNamedNonNull(null, "sequence " + id);
        }
    }

    @Override
    public MongoQueryBuilderWithRepo<P, R, Q, M> queryBuilder(Q q) {
        return new MongoQueryBuilderWithRepo<>(q, this, globalTypeMapperRepository);
    }
}
