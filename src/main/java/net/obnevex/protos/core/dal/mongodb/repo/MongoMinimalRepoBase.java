/*
 * Base repository for Mongo-backed entities that answers every count, existence check and lookup
 * by building a MongoMinimalQueryBuilderWithRepo from the query, along with the global flag fixed
 * at construction. A query whose isNever() is true short-circuits each method to zero, false, true
 * or an empty list without building a query; null queries go straight to the builder.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

public abstract class MongoMinimalRepoBase<T extends WithId, R extends AppEntityRef, Q extends AppQuery<Q>, M extends MongoAppMinimalEntity>
        extends MongoRepoBaseBase<T, R, Q, M> {


    /**
     * Set once in the constructor; the four-argument constructor leaves it false.
     */
    protected boolean global;

    public MongoMinimalRepoBase(
            Class<T> protosType,
            Class<R> refType,
            Class<Q> queryType,
            Class<M> mongoType
            ) {
        this(protosType, refType, queryType, mongoType, false);
    }

    public MongoMinimalRepoBase(
            Class<T> protosType,
            Class<R> refType,
            Class<Q> queryType,
            Class<M> mongoType,
            boolean global
            ) {
        super(protosType, refType, queryType, mongoType);
        this.global=global;
    }

    public MongoMinimalQueryBuilderWithRepo<T, R, Q, M> queryBuilder(Q query) {
        return new MongoMinimalQueryBuilderWithRepo<>(query, this,global);
    }

    @Override
    public boolean isAccepted(T item, Q query){
        // Accepts every item whatever the query.
        return true;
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
        // Reuses the count, so a null query reaches the builder unchanged.
        return countByQuery(q)>0;
    }

    @Override
    public boolean isEmptyByQuery(Q q) {
        if (q != null && q.isNever()) {
            return true;
        }
        return countByQuery(q)<=0;
    }



    @Override
    public NOptional<T> findOneByQuery(Q query) {
        // Fetches the full list and lets NOptional.ofNamedSingleton reduce it, labelled with the
        // protos type's simple name.
        return NOptional.ofNamedSingleton(
                findByQuery(query),
                getProtosType().getSimpleName()
        );
    }
    
    @Override
    public List<T> findByQuery(Q q) {
        if (q != null && q.isNever()) {
            // A new mutable list on each call, not a shared empty one.
            return new ArrayList<T>();
        }
        return queryBuilder(q).getResultList();
    }

    @Override
    public List<R> findRefsByQuery(Q q) {
        if (q != null && q.isNever()) {
            return new ArrayList<R>();
        }
        return queryBuilder(q).getRefList();
    }
}
