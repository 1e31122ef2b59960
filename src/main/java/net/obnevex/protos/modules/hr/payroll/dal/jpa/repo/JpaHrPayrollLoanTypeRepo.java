/*
 * Spring repository for payroll loan types that binds the domain, reference and query types to the
 * JPA entity through the shared base class. It adds no filters of its own, so any query support
 * comes from the base builder.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollLoanTypeRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollLoanType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollLoanTypeRepo extends JpaAppEntityRepoBase<HrPayrollLoanType,HrPayrollLoanTypeRef,HrPayrollLoanTypeQuery, JpaHrPayrollLoanType>
 implements HrPayrollLoanTypeRepo {

    public JpaHrPayrollLoanTypeRepo() {
        super(HrPayrollLoanType.class,HrPayrollLoanTypeRef.class, HrPayrollLoanTypeQuery.class,JpaHrPayrollLoanType.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollLoanType, HrPayrollLoanTypeRef, HrPayrollLoanTypeQuery, JpaHrPayrollLoanType> queryBuilder(HrPayrollLoanTypeQuery q) {
        // A null query becomes an empty one before it is handed to the base builder.
        if (q == null) {
            q = new HrPayrollLoanTypeQuery();
        }
        // Any filter for a loan-type field would be chained onto this builder, as the other
        // payroll repositories do.
        return super.queryBuilder(q)
                ;
    }
}
