package net.obnevex.protos.core.dal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

/**
 * Storage contract for one entity type. It has plain variants (add, update, deleteById) and trace
 * variants that also record traces such as the last update.
 */
public interface AppEntityRepo<T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> {

    /**
     * Looks up by the id carried in the ref.
     */
    NOptional<T> findByRef(R id);

    NOptional<T> findById(String id);

    NOptional<R> findRefById(String id);

    String getRepoTypeId();


    /**
     * bulk add batch
     *
     * @param entities entities to add
     * @param <S> entity type
     */
    <S extends T> void addAll(List<S> entities);

    /**
     * bulk update batch
     *
     * @param entities entities to update
     * @param <S> entity type
     */
    <S extends T> void updateAll(List<S> entities);

    /**
     * Goes through deleteById, so no traces are recorded.
     */
    void deleteAllByIds(List<String> ids);

    <S extends T> S add(S entity);

    <S extends T> S update(S entity);
    int updateFields(Q update, Map<String,Object> fields);

    <S extends T> S addWithTrace(S entity);

    /**
     * update entity with traces (last update ...)
     *
     * @param entity entity to update
     * @param <S>    entity type
     * @return updated entity
     */
    <S extends T> S updateWithTrace(S entity);

    <S extends T> S updateRefWithTrace(R entity);


    /**
     * delete with trace (last update ...)
     *
     * @param entities ids to delete
     * @return false or true for each entity when not existing or deleted respectively
     */
    Map<String, Boolean> removeByIdsWithTrace(List<String> entities);

    /**
     * delete with trace (last update ...)
     *
     * @param entities ids to delete
     * @param strategy strategy
     * @return false or true for each entity when not existing or deleted respectively
     */
    Map<String, Boolean> removeByIdsWithTrace(List<String> entities, RemoveStrategy strategy);


    /**
     * delete with trace (last update ...)
     *
     * @param entities ids to delete
     * @return false or true for each entity when not existing or deleted respectively
     */
    Map<String, Boolean> removeByIdsWithTrace(String[] entities);

    /**
     * delete with trace (last update ...)
     *
     * @param entities ids to delete
     * @param strategy strategy
     * @return false or true for each entity when not existing or deleted respectively
     */
    Map<String, Boolean> removeByIdsWithTrace(String[] entities, RemoveStrategy strategy);


    /**
     * delete entity with traces and strategy
     *
     * @param e        entity to delete
     * @param strategy strategy
     * @return false or true when not existing or deleted respectively
     */
    boolean removeWithTrace(T e, RemoveStrategy strategy);

    /**
     * delete entity with traces
     *
     * @param e entity to delete
     * @return false or true when not existing or deleted respectively
     */
    boolean removeWithTrace(T e);

    /**
     * delete entity by id with traces
     *
     * @param id id to delete
     * @return false or true when not existing or deleted respectively
     */
    boolean removeByIdWithTrace(String id);

    /**
     * delete entity by id with traces and strategy
     *
     * @param id       id to delete
     * @param strategy strategy
     * @return false or true when not existing or deleted respectively
     */
    boolean removeByIdWithTrace(String id, RemoveStrategy strategy);


    /**
     * The untraced delete. The removeByIdWithTrace variants record traces.
     */
    void deleteById(String id);


    List<T> findByQuery(Q query);

    AppPaginated<T> findPaginatedByQuery(Q query);

    /**
     * In the base repository, ambiguous or conflicting matches come back as an error optional
     * rather than one picked value.
     */
    NOptional<T> findOneByRefExample(R example);

    NOptional<T> findOneByQuery(Q query);

    /**
     * The returned NCreated says whether the entity already existed or was newly added.
     */
    NCreated<T> findOrCreate(T example);

    NCreated<T> findOrCreate(R ref, Supplier<T> context);

    boolean existsByQuery(Q query);

    boolean isEmptyByQuery(Q query);

    List<R> findRefsByQuery(Q query);

    long countByQuery(Q query);

    /**
     * Lets a repository reject values that matched a query. The base implementation accepts all.
     */
    boolean isAccepted(T value, Q query);

    long nextFieldSequence(R ref, String array);

    long nextFieldSequence(R ref, String array, LongSequenceFilter filter);

    <S> S nextFieldSequence(R ref, String array, SequenceFilter<S> filter, Function<Long, S> mapper);

    void updateFieldSequence(R ref, String name, long value);

    /**
     * Returns the index of the first acceptable element in the list.
     */
    interface SequenceFilter<S> {
        int firstAcceptableIndex(List<S> list);
    }

    /**
     * Returns the first acceptable value among the candidates.
     */
    interface LongSequenceFilter {
        long firstAcceptable(long[] list);
    }
}
