/*
 * Spring repository for employee echelons; the generic Mongo base does all storage and query work,
 * configured by the classes this constructor passes, and queryBuilder only guards against a null
 * query.
 */
package net.obnevex.protos.hr.employees.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.hr.employees.dal.mongodb.entity.MongoHrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeEchelonQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeEchelonRepo;

import org.springframework.stereotype.Repository;

@Repository
public class MongoHrEmployeeEchelonRepo extends MongoRepoBase<HrEmployeeEchelon, HrEmployeeEchelonRef, HrEmployeeEchelonQuery, MongoHrEmployeeEchelon>
        implements HrEmployeeEchelonRepo {
    public MongoHrEmployeeEchelonRepo() {
        // Order matters: domain, ref, query and document classes, matching the base's type
        // parameters, which erasure hides at run time.
        super(HrEmployeeEchelon.class, HrEmployeeEchelonRef.class, HrEmployeeEchelonQuery.class, MongoHrEmployeeEchelon.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrEmployeeEchelon, HrEmployeeEchelonRef, HrEmployeeEchelonQuery, MongoHrEmployeeEchelon> queryBuilder(HrEmployeeEchelonQuery q) {
        // Null becomes an empty query before delegating.
        if (q == null) {
            q = new HrEmployeeEchelonQuery();
        }
        return super.queryBuilder(q);
    }
}
