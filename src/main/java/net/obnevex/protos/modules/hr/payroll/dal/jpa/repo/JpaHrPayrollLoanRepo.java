/*
 * Spring repository for payroll loans that passes the domain, reference, query and JPA entity
 * classes to the shared base class. It extends the base query builder with loan-specific filters:
 * one by employee reference and one on the paid flag.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollLoanRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollLoanRepo extends JpaAppEntityRepoBase<HrPayrollLoan,HrPayrollLoanRef,HrPayrollLoanQuery, JpaHrPayrollLoan>
 implements HrPayrollLoanRepo {

    public JpaHrPayrollLoanRepo() {
        super(HrPayrollLoan.class,HrPayrollLoanRef.class, HrPayrollLoanQuery.class,JpaHrPayrollLoan.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollLoan, HrPayrollLoanRef, HrPayrollLoanQuery, JpaHrPayrollLoan> queryBuilder(HrPayrollLoanQuery q) {
        // A null query becomes an empty one, so the selectors below are read from a real object.
        if (q == null) {
            q = new HrPayrollLoanQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("employee",q.whereEmployee())
                .doWith(me -> {
                    // The paid filter is added only when the query sets it; with null, paid and
                    // unpaid loans both match.
                    if (me.getQuery().getPaid() != null) {
                        me.whereBooleanIs("paid", me.getQuery().getPaid(), false);
                    }
                })
                ;
    }
}
