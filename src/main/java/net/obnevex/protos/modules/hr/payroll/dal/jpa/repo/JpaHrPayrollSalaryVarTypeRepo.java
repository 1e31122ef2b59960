/*
 * Spring repository for salary variable types that passes the domain, reference, query and JPA
 * entity classes to the shared base class. The entity it maps is JpaHrPayrollSalaryVarType, and
 * its query builder adds no filters of its own.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryVarTypeRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryVarTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollSalaryVarTypeRepo extends JpaAppEntityRepoBase<HrPayrollSalaryVarType,HrPayrollSalaryVarTypeRef,HrPayrollSalaryVarTypeQuery, JpaHrPayrollSalaryVarType>
 implements HrPayrollSalaryVarTypeRepo {

    public JpaHrPayrollSalaryVarTypeRepo() {
        super(HrPayrollSalaryVarType.class,HrPayrollSalaryVarTypeRef.class, HrPayrollSalaryVarTypeQuery.class,JpaHrPayrollSalaryVarType.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollSalaryVarType, HrPayrollSalaryVarTypeRef, HrPayrollSalaryVarTypeQuery, JpaHrPayrollSalaryVarType> queryBuilder(HrPayrollSalaryVarTypeQuery q) {
        // A null query becomes an empty one before it reaches the base builder.
        if (q == null) {
            q = new HrPayrollSalaryVarTypeQuery();
        }
        // None of the entity's institution, forAmount, varType or groups fields has a selector
        // here, so queries filter only through the base builder.
        return super.queryBuilder(q)
                ;
    }
}
