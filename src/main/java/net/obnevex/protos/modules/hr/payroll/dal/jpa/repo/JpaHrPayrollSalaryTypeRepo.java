/*
 * Spring repository for salary types that passes the domain, reference, query and JPA entity
 * classes to the shared base class. Its query builder override adds no filters beyond those of the
 * base.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryTypeRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollSalaryType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollSalaryTypeRepo extends JpaAppEntityRepoBase<HrPayrollSalaryType,HrPayrollSalaryTypeRef,HrPayrollSalaryTypeQuery, JpaHrPayrollSalaryType>
 implements HrPayrollSalaryTypeRepo {

    public JpaHrPayrollSalaryTypeRepo() {
        super(HrPayrollSalaryType.class,HrPayrollSalaryTypeRef.class, HrPayrollSalaryTypeQuery.class,JpaHrPayrollSalaryType.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollSalaryType, HrPayrollSalaryTypeRef, HrPayrollSalaryTypeQuery, JpaHrPayrollSalaryType> queryBuilder(HrPayrollSalaryTypeQuery q) {
        // A null query becomes an empty one before it reaches the base builder.
        if (q == null) {
            q = new HrPayrollSalaryTypeQuery();
        }
        // The base builder is returned with no filters added; a salary-type filter would be
        // chained here using the entity's property names.
        return super.queryBuilder(q)
                ;
    }
}
