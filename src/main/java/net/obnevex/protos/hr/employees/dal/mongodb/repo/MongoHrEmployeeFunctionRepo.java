/*
 * Spring repository for employee functions, built on the generic Mongo base: the constructor hands
 * the base its four class tokens and queryBuilder fills in an empty query when given null, leaving
 * everything else inherited.
 */
package net.obnevex.protos.hr.employees.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.hr.employees.dal.mongodb.entity.MongoHrEmployeeFunction;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeFunctionQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeFunctionRepo;

import org.springframework.stereotype.Repository;

@Repository
public class MongoHrEmployeeFunctionRepo extends MongoRepoBase<HrEmployeeFunction, HrEmployeeFunctionRef, HrEmployeeFunctionQuery, MongoHrEmployeeFunction>
        implements HrEmployeeFunctionRepo {
    public MongoHrEmployeeFunctionRepo() {
        // Tokens follow the base's type-parameter order so it can map documents and queries
        // despite erased generics.
        super(HrEmployeeFunction.class, HrEmployeeFunctionRef.class, HrEmployeeFunctionQuery.class, MongoHrEmployeeFunction.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrEmployeeFunction, HrEmployeeFunctionRef, HrEmployeeFunctionQuery, MongoHrEmployeeFunction> queryBuilder(HrEmployeeFunctionQuery q) {
        // Without this default the base would receive null as its query.
        if (q == null) {
            q = new HrEmployeeFunctionQuery();
        }
        return super.queryBuilder(q);
    }
}
