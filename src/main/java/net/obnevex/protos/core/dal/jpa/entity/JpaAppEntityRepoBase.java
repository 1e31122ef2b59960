/*
 * Implements a generic JPA repository that stores application objects of type T as JPA rows of
 * type J, converting them both ways through the global type mapper. Lookups and removals go
 * through the injected EntityManager inside callWithinModule/runWithinModule, while traced writes
 * are passed to the application entity manager along with this repository. Query methods build a
 * JpaQueryBuilder from the query, this repository and the query interceptors that init selects
 * after injection, so those interceptors only apply once init has run. Sequence methods read and
 * write a numeric field on the stored row within a transaction.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.annotation.PostConstruct;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
import net.obnevex.protos.core.dal.jpa.repo.JCriterias;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithTenant;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.mapper.TypeHelper;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppPaginated;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.transaction.annotation.Transactional;

public abstract class JpaAppEntityRepoBase<T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>, J extends WithId>
        extends AbstractAppRepoBase<T, R, Q> {


    @Autowired
    protected GlobalTypeMapperRepository globalTypeMapperRepository;

    @Getter
    @PersistenceContext
    protected EntityManager jem;


    @Autowired
    @Lazy
    protected AppEntityManagerBase em;

    /**
     * Row class used for every find call and as the target type when mapping outward.
     */
    @Getter
    private final Class<J> jpaType;

    /**
     * Only the interceptors whose declared query type equals Q; init fills this list and every
     * query builder receives it.
     */
    protected List<AppQueryInterceptor<Q>> queryTransforms = new ArrayList<>();
    /**
     * Not required, so this stays null when no interceptor bean exists, and init checks for that.
     */
    @Autowired(required = false)
    private List<AppQueryInterceptor<?>> allQueryTransforms;

    public JpaAppEntityRepoBase(Class<T> protosType, Class<R> refType, Class<Q> queryType, Class<J> jpaType) {
        super(protosType, refType, queryType);
        this.jpaType = jpaType;

    }

    @Override
    public String getRepoTypeId() {
        return "jpa";
    }

    @Override
    public Class<R> getRefType() {
        return refType;
    }

    public List<AppQueryInterceptor<Q>> getQueryTransforms() {
        return queryTransforms;
    }

    /**
     * Looks only at interfaces declared directly on the runtime class: true when one is
     * AppQueryInterceptor with Q as its argument, false when it targets another query type, and an
     * IllegalArgumentException when none of them is a parameterized AppQueryInterceptor at all.
     */
    private boolean acceptAppQueryTransform(AppQueryInterceptor<?> queryTransform) {
        boolean valid = false;
        for (Type genericInterface : queryTransform.getClass().getGenericInterfaces()) {
            if (genericInterface instanceof ParameterizedType) {
                Type[] typeArgs = ((ParameterizedType) genericInterface).getActualTypeArguments();
                Type rawType = ((ParameterizedType) genericInterface).getRawType();
                if (AppQueryInterceptor.class.equals(rawType)) {
                    valid = true;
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

    /**
     * Runs after injection, so allQueryTransforms is already set and every query built afterwards
     * sees the filtered list.
     */
    @PostConstruct
    private void init() {
        if (allQueryTransforms != null) {
            for (AppQueryInterceptor<?> queryTransform : allQueryTransforms) {
                if (acceptAppQueryTransform(queryTransform)) {
                    queryTransforms.add((AppQueryInterceptor<Q>) queryTransform);
                }
            }
        }
    }

    public AppPaginated<T> findPaginatedByQuery(Q query) {
        AppPaginated<T> res = new AppPaginated<>();
        res.setPageIndex(query.getPageIndex());
        res.setPageSize(query.getPageSize());
        res.setItems(findByQuery(query));
        // The count reuses the same query object with page size 0, so the caller's page size is
        // put back in finally even if counting throws.
        int old = query.getPageSize();
        try {
            res.setTotalRecords(countByQuery(
                    query.pageSize(0)
            ));
        } finally {
            query.pageSize(old);
        }
        return res;
    }


    public NOptional<T> findOneByQuery(Q o) {
        return NOptional.ofNamedSingleton(findByQuery(o), getProtosType().getSimpleName());
    }

    @Override
    public List<T> findByQuery(Q q) {
        // A query marked never returns an empty result without building any JPA query; the same
        // check below gives 0, false and true.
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
    public long countByQuery(Q q) {
        if (q != null && q.isNever()) {
            return 0;
        }
        return queryBuilder(q).getResultCount();
    }

    @Override
    public boolean existsByQuery(Q q) {
        if (q != null && q.isNever()) {
            return false;
        }
        // Existence is derived from a full count rather than a separate query.
        return countByQuery(q) > 0;
    }

    @Override
    public boolean isEmptyByQuery(Q q) {
        if (q != null && q.isNever()) {
            return true;
        }
        return countByQuery(q) <= 0;
    }


    public NOptional<T> findById(String id) {
        if (id == null) {
            return NOptional.ofNamedEmpty("Null " + name());
        }
        // A missing row yields a named empty result that carries the type name and id, and a found
        // row is mapped back to T.
        J byId = callWithinModule(() -> jem.find(jpaType, id));
        return NOptional.ofNamed(byId,
                name() + " " + id
        ).map(x -> fromJpa(x));
    }

    public NOptional<T> findByRef(R id) {
        return findById(id == null ? null : id.getId());
    }

    public NOptional<R> findRefById(String id) {
        // Entities produce their own ref; any other object gets a plain ref built from its id and
        // class simple name, cast unchecked to R.
        return findById(id).map(x -> x instanceof AppEntity ? (R) ((AppEntity) x).toRef() : (R) new AppItemRef(x.getId(), x.getClass().getSimpleName()));
    }

    @Transactional
    @Override
    public <S extends T> S addWithTrace(S entity) {
        em.addWithTrace(entity, this);
        return entity;
    }

    @Transactional
    @Override
    public <S extends T> S add(S protosEntity) {
        // The mapped row is a separate object, so after persist the id is read from it and copied
        // onto the caller's object.
        J c = toJpa(protosEntity);
        runWithinModule(() -> {
            jem.persist(c);
        });
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Transactional
    @Override
    public <S extends T> S update(S protosEntity) {
        J c = toJpa(protosEntity);
        runWithinModule(() -> {
            jem.merge(c);
        });
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    /**
     * Bulk update of the given fields on every row matched by the query; it returns the count the
     * builder reports.
     */
    @Transactional
    public int updateFields(Q query, Map<String, Object> fields) {
        return queryBuilder(query)
                .executeUpdate(fields);
    }


    /**
     * A null id or a missing row is a silent no-op.
     */
    @Transactional
    public void deleteById(String id) {
        if (id == null) {
            return;
        }
        J item = callWithinModule(() -> jem.find(jpaType, id));
        if (item == null) {
            return;
        }
        runWithinModule(() -> {
            jem.remove(item);
        });
    }

    /**
     * A row written without a tenant belongs to the current one, as in the Mongo repositories.
     */
    public J toJpa(T protosObject) {
        // The tenant is written onto the caller's own object, so it keeps the current tenant after
        // the call.
        if (protosObject instanceof WithTenant t && NBlankable.isBlank(t.getTenant())) {
            t.setTenant(AppPrincipal.of().getTenant());
        }
        return globalTypeMapperRepository.mapToType(protosObject, jpaType);
    }

    public T fromJpa(J jpaObject) {
        return globalTypeMapperRepository.mapToType(jpaObject, protosType);
    }

    @Override
    public JpaQueryBuilder<T, R, Q, J> queryBuilder(Q query) {
        return queryBuilder(query, new JCriterias());
    }

    protected JpaQueryBuilder<T, R, Q, J> queryBuilder(Q query, JCriterias tools) {
        return new JpaQueryBuilder<>(query, this, getQueryTransforms(), tools);
    }

    /**
     * Accepts every entity; subclasses can override it to filter.
     */
    public boolean isAccepted(T a, Q query) {
        return true;
    }

    /**
     * Overridden only to run the inherited batch loop inside one transaction; the same holds for
     * updateAll and deleteAllByIds.
     */
    @Transactional
    @Override
    public <S extends T> void addAll(List<S> entities) {
        super.addAll(entities);
    }

    @Transactional
    @Override
    public <S extends T> void updateAll(List<S> entities) {
        super.updateAll(entities);
    }

    @Transactional
    @Override
    public void deleteAllByIds(List<String> ids) {
        super.deleteAllByIds(ids);
    }


    @Transactional
    @Override
    public long nextFieldSequence(R ref, String fieldName) {
        String id = ref.getId();
        Object obj = callWithinModule(() -> jem.find(jpaType, id));
        NAssert.requireNamedNonNull(obj, protosType.getSimpleName() + " with id " + id);
        // The field must hold a Long, otherwise the cast throws; for example a stored 41 becomes
        // 42 and 42 is returned, while null starts the sequence at 1.
        Long oldValue = (Long) TypeHelper.getFieldValue(obj, fieldName);
        Long newValue = oldValue == null ? 1 : oldValue + 1;
        TypeHelper.setFieldValue(obj, fieldName, newValue);
        runWithinModule(() -> {
            jem.merge(obj);
        });
        return newValue;
    }

    @Transactional
    @Override
    public void updateFieldSequence(R ref, String fieldName, long newValue) {
        String id = ref.getId();
        Object seqObj = callWithinModule(() -> jem.find(jpaType, id));
        NAssert.requireNamedNonNull(seqObj, protosType.getSimpleName() + " with id " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        // Stores one less than the requested value so the next plain nextFieldSequence returns
        // exactly it: asking for 100 stores 99, and the next call yields 100. The row is merged
        // only when the stored value differs.
        long newValuePrec = newValue - 1;
        if (oldValue == null || oldValue != newValuePrec) {
            TypeHelper.setFieldValue(seqObj, fieldName, newValuePrec);
            runWithinModule(() -> {
                jem.merge(seqObj);
            });
        }
    }

    @Transactional
    @Override
    public long nextFieldSequence(R ref, String fieldName, AppEntityRepo.LongSequenceFilter filter) {
        if (filter == null) {
            return nextFieldSequence(ref, fieldName);
        }
        String id = ref.getId();
        Object seqObj = callWithinModule(() -> jem.find(jpaType, id));
        NAssert.requireNamedNonNull(seqObj, protosType.getSimpleName() + " with id " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        if (oldValue == null) {
            oldValue = 0L;
        }
        oldValue++;
        // Candidates are tried ten at a time starting at stored + 1: with 7 stored, the first
        // batch is 8 to 17. A returned n is used only if it lies in that batch, otherwise the next
        // batch 18 to 27 follows, and the loop ends only when a value is accepted.
        final int lotCount = 10;
        // scan candidate values in batches until the filter accepts one
        while (true) {
            long max = oldValue + lotCount;
            long[] array = LongStream.range(oldValue, max).toArray();
            long n = filter.firstAcceptable(array);
            if (n >= oldValue && n < max) {
                TypeHelper.setFieldValue(seqObj, fieldName, n);
                return n;
            }
            oldValue = oldValue + lotCount;
        }
    }

    @Transactional
    @Override
    public <S> S nextFieldSequence(R ref, String fieldName, AppEntityRepo.SequenceFilter<S> filter, Function<Long, S> formatter) {
        // The formatter is required even when the filter is null, because that path also formats
        // the plain next value.
        NAssert.requireNamedNonNull(formatter, "formatter");
        if (filter == null) {
            return formatter.apply(nextFieldSequence(ref, fieldName));
        }
        String id = ref.getId();
        Object seqObj = callWithinModule(() -> jem.find(jpaType, id));
        NAssert.requireNamedNonNull(seqObj, protosType.getSimpleName() + " with id " + id);
        Long oldValue = (Long) TypeHelper.getFieldValue(seqObj, fieldName);
        if (oldValue == null) {
            oldValue = 0L;
        }
        oldValue++;
        final int lotCount = 10;
        // scan formatted candidates in batches until the filter accepts one
        while (true) {
            long max = oldValue + lotCount;
            List<S> array = LongStream.range(oldValue, max).mapToObj(x -> formatter.apply(x)).collect(Collectors.toList());
            // The filter picks an index into the ten formatted candidates; with 7 stored and index
            // 3 the field becomes 11 and the formatted 11 is returned.
            int n = filter.firstAcceptableIndex(array);
            if (n >= 0 && n < array.size()) {
                TypeHelper.setFieldValue(seqObj, fieldName, oldValue + n);
                runWithinModule(() -> {
                    jem.merge(seqObj);
                });
                return formatter.apply(oldValue + n);
            }
            oldValue = oldValue + lotCount;
        }
    }


    @Transactional
    @Override
    public <S extends T> S updateWithTrace(S value) {
        // Traced operations hand this repository to the entity manager, which takes care of
        // tracing and the actual write.
        runWithinModule(() -> em.updateWithTrace(value, this));
        return value;
    }

    @Transactional
    @Override
    public <S extends T> S updateRefWithTrace(R value) {
        return (S) callWithinModule(() -> em.updateRefWithTrace(value, this));
    }

    @Transactional
    @Override
    public boolean removeWithTrace(T a, RemoveStrategy removeStrategy) {
        return callWithinModule(() -> em.removeWithTrace(a, removeStrategy, this));
    }

    @Transactional
    @Override
    public boolean removeWithTrace(T a) {
        return callWithinModule(() -> em.removeWithTrace(a, this));
    }

    @Transactional
    @Override
    public boolean removeByIdWithTrace(String a) {
        // The id is resolved to an entity first, because the traced removal works on entities.
        return removeWithTrace(findById(a).get());
    }

    @Transactional
    @Override
    public boolean removeByIdWithTrace(String a, RemoveStrategy removeStrategy) {
        return removeWithTrace(findById(a).get(), removeStrategy);
    }

    @Transactional
    @Override
    public Map<String, Boolean> removeByIdsWithTrace(List<String> all) {
        return removeByIdsWithTrace(all, null);
    }

    @Transactional
    @Override
    public Map<String, Boolean> removeByIdsWithTrace(List<String> all, RemoveStrategy removeStrategy) {
        // All ids are resolved before anything is removed, and the LinkedHashMap keeps the results
        // in input order, with each id mapped to the outcome of its removal.
        List<T> obj = all.stream().map(x -> findById(x).get()).toList();
        Map<String, Boolean> result = new  LinkedHashMap<>();
        for (T t : obj) {
            result.put(t.getId(),removeWithTrace(t, removeStrategy));
        }
        return result;
    }

    @Transactional
    @Override
    public Map<String, Boolean> removeByIdsWithTrace(String[] all) {
        // A null array is rejected with the name "ids" before it is converted to a list.
        return removeByIdsWithTrace(Arrays.asList(NAssert.requireNamedNonNull(all, "ids")));
    }

    @Transactional
    @Override
    public Map<String, Boolean>  removeByIdsWithTrace(String[] all, RemoveStrategy removeStrategy) {
        return removeByIdsWithTrace(Arrays.asList(NAssert.requireNamedNonNull(all, "ids")), removeStrategy);
    }
}
