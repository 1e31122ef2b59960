/*
 * Spring repository for salary payments, built on the shared base class. It narrows the base query
 * builder with three reference filters: salary period, employee and financial period. Each filter
 * is read from the matching selector of the query object.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryPaymentRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPaymentQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollSalaryPaymentRepo extends JpaAppEntityRepoBase<HrPayrollSalaryPayment,HrPayrollSalaryPaymentRef,HrPayrollSalaryPaymentQuery, JpaHrPayrollSalaryPayment>
 implements HrPayrollSalaryPaymentRepo {

    public JpaHrPayrollSalaryPaymentRepo() {
        super(HrPayrollSalaryPayment.class,HrPayrollSalaryPaymentRef.class, HrPayrollSalaryPaymentQuery.class,JpaHrPayrollSalaryPayment.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollSalaryPayment, HrPayrollSalaryPaymentRef, HrPayrollSalaryPaymentQuery, JpaHrPayrollSalaryPayment> queryBuilder(HrPayrollSalaryPaymentQuery q) {
        // A null query becomes an empty one so the selector getters below are called on a real
        // object.
        if (q == null) {
            q = new HrPayrollSalaryPaymentQuery();
        }
        // Each string must match a property name on JpaHrPayrollSalaryPayment; a typo or an entity
        // rename is only noticed when the query is built or run.
        return super.queryBuilder(q)
                .whereRefQuerySelector("salaryPeriod",q.whereSalaryPeriod())
				.whereRefQuerySelector("employee",q.whereEmployee())
				.whereRefQuerySelector("fncPeriod",q.whereFncPeriod())
                ;
    }
}
