/*
 * Spring repository for employee categories that hands storage and querying to the generic Mongo
 * base class, which it configures through the constructor; its only added logic is tolerating a
 * null query in queryBuilder.
 */
package net.obnevex.protos.hr.employees.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.hr.employees.dal.mongodb.entity.MongoHrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeCategoryQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeCategoryRepo;

import org.springframework.stereotype.Repository;

@Repository
public class MongoHrEmployeeCategoryRepo extends MongoRepoBase<HrEmployeeCategory, HrEmployeeCategoryRef, HrEmployeeCategoryQuery, MongoHrEmployeeCategory>
        implements HrEmployeeCategoryRepo {
    public MongoHrEmployeeCategoryRepo() {
        // Class tokens follow the base's type-parameter order, since generics are erased at run
        // time.
        super(HrEmployeeCategory.class, HrEmployeeCategoryRef.class, HrEmployeeCategoryQuery.class, MongoHrEmployeeCategory.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrEmployeeCategory, HrEmployeeCategoryRef, HrEmployeeCategoryQuery, MongoHrEmployeeCategory> queryBuilder(HrEmployeeCategoryQuery q) {
        // A null query becomes an empty one, so the base never receives null.
        if (q == null) {
            q = new HrEmployeeCategoryQuery();
        }
        return super.queryBuilder(q);
    }
}
