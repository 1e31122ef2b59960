/*
 * Spring repository for payroll loan settlements, built on the shared base class. It narrows the
 * base query builder by institution, period, employee, loan and salary-payment references taken
 * from the query object.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollLoanSettlementRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollLoanSettlement;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanSettlement;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanSettlementQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanSettlementRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollLoanSettlementRepo extends JpaAppEntityRepoBase<HrPayrollLoanSettlement,HrPayrollLoanSettlementRef,HrPayrollLoanSettlementQuery, JpaHrPayrollLoanSettlement>
 implements HrPayrollLoanSettlementRepo {

    public JpaHrPayrollLoanSettlementRepo() {
        super(HrPayrollLoanSettlement.class,HrPayrollLoanSettlementRef.class, HrPayrollLoanSettlementQuery.class,JpaHrPayrollLoanSettlement.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollLoanSettlement, HrPayrollLoanSettlementRef, HrPayrollLoanSettlementQuery, JpaHrPayrollLoanSettlement> queryBuilder(HrPayrollLoanSettlementQuery q) {
        // A null query becomes an empty one so each where method below is called on a real object.
        if (q == null) {
            q = new HrPayrollLoanSettlementQuery();
        }
        // Each string names a property of the JPA entity, and two differ from the query method
        // names: wherePeriod targets periods and whereSalary targets payment. Renaming an entity
        // field means updating the matching string here, since the compiler does not check it.
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution",q.whereInstitution())
                .whereRefQuerySelector("periods",q.wherePeriod())
                .whereRefQuerySelector("employee",q.whereEmployee())
                .whereRefQuerySelector("loan",q.whereLoan())
                .whereRefQuerySelector("payment",q.whereSalary())
                ;
    }
}
