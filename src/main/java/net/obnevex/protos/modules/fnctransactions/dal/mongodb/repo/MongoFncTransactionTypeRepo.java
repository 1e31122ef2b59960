/*
 * Backs transaction types with MongoDB by binding the generic base repository to the domain type,
 * its reference and query types, and the stored document class. Building a query is left to the
 * base class, except that a missing query is replaced with an empty one first.
 */
package net.obnevex.protos.modules.fnctransactions.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.modules.fnctransactions.dal.api.FncTransactionTypeRepo;
import net.obnevex.protos.modules.fnctransactions.dal.mongodb.entity.MongoFncTransactionType;
import net.obnevex.protos.modules.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.modules.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoFncTransactionTypeRepo extends MongoRepoBase<FncTransactionType, FncTransactionTypeRef, FncTransactionTypeQuery, MongoFncTransactionType> implements FncTransactionTypeRepo {

    public MongoFncTransactionTypeRepo() {
        // The class tokens follow the order of the type parameters, because erased generics carry
        // no runtime type information.
        super(FncTransactionType.class, FncTransactionTypeRef.class, FncTransactionTypeQuery.class, MongoFncTransactionType.class);
    }


    @Override
    public MongoQueryBuilderWithRepo<FncTransactionType, FncTransactionTypeRef, FncTransactionTypeQuery, MongoFncTransactionType> queryBuilder(FncTransactionTypeQuery q) {
        // A null query becomes a default-constructed one, so the base builder is never handed
        // null.
        if (q == null) {
            q = new FncTransactionTypeQuery();
        }
        return super.queryBuilder(q);
    }

}
