/*
 * Spring repository for salary records that passes the domain, reference, query and JPA entity
 * classes to the shared base class. Its query builder adds only an employee reference filter to
 * the base filters.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollSalaryRepo extends JpaAppEntityRepoBase<HrPayrollSalary,HrPayrollSalaryRef,HrPayrollSalaryQuery, JpaHrPayrollSalary>
 implements HrPayrollSalaryRepo {

    public JpaHrPayrollSalaryRepo() {
        super(HrPayrollSalary.class,HrPayrollSalaryRef.class, HrPayrollSalaryQuery.class,JpaHrPayrollSalary.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollSalary, HrPayrollSalaryRef, HrPayrollSalaryQuery, JpaHrPayrollSalary> queryBuilder(HrPayrollSalaryQuery q) {
        // A null query becomes an empty one, so passing null builds a query with only the base
        // builder's handling.
        if (q == null) {
            q = new HrPayrollSalaryQuery();
        }
        // employee must match the property name on JpaHrPayrollSalary that the reference selector
        // filters on.
        return super.queryBuilder(q)
                .whereRefQuerySelector("employee",q.whereEmployee())
                ;
    }
}
