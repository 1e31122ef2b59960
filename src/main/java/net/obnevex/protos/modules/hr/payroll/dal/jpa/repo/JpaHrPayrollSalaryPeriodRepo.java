/*
 * Spring repository for salary periods, built on the shared base class. It adds an institution
 * reference filter and two instant-date filters to the base query builder, one on the entity's
 * from property and one on its to property.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryPeriodRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPeriodQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollSalaryPeriodRepo extends JpaAppEntityRepoBase<HrPayrollSalaryPeriod,HrPayrollSalaryPeriodRef,HrPayrollSalaryPeriodQuery, JpaHrPayrollSalaryPeriod>
 implements HrPayrollSalaryPeriodRepo {

    public JpaHrPayrollSalaryPeriodRepo() {
        super(HrPayrollSalaryPeriod.class,HrPayrollSalaryPeriodRef.class, HrPayrollSalaryPeriodQuery.class,JpaHrPayrollSalaryPeriod.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollSalaryPeriod, HrPayrollSalaryPeriodRef, HrPayrollSalaryPeriodQuery, JpaHrPayrollSalaryPeriod> queryBuilder(HrPayrollSalaryPeriodQuery q) {
        // A null query becomes an empty one before the selectors are read from it.
        if (q == null) {
            q = new HrPayrollSalaryPeriodQuery();
        }
        // from and to are the entity property names the date selectors apply to; whereFrom feeds
        // the from filter and whereTo the to filter, each through the instant-date selector rather
        // than the reference selector.
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution",q.whereInstitution())
                .whereInstantDateSelector("from",q.whereFrom())
                .whereInstantDateSelector("to",q.whereTo())

                ;
    }
}
