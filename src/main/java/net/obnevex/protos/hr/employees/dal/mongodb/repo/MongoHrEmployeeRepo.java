/*
 * Spring repository for employees that inherits its storage and query behaviour from the generic
 * Mongo base, supplying the four class tokens in the constructor and an empty query in place of a
 * null one.
 */
package net.obnevex.protos.hr.employees.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.hr.employees.dal.mongodb.entity.MongoHrEmployee;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeRepo;

import org.springframework.stereotype.Repository;

@Repository
public class MongoHrEmployeeRepo extends MongoRepoBase<HrEmployee, HrEmployeeRef, HrEmployeeQuery, MongoHrEmployee>
        implements HrEmployeeRepo {
    public MongoHrEmployeeRepo() {
        // The order of these tokens must match the base's type parameters, as erasure leaves no
        // other record of them.
        super(HrEmployee.class, HrEmployeeRef.class, HrEmployeeQuery.class, MongoHrEmployee.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrEmployee, HrEmployeeRef, HrEmployeeQuery, MongoHrEmployee> queryBuilder(HrEmployeeQuery q) {
        if (q == null) {
            q = new HrEmployeeQuery();
        }
        return super.queryBuilder(q);
    }
}
