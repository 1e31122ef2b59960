/*
 * Spring repository for salary bonus types that passes the domain, reference, query and JPA entity
 * classes to the shared base class. Its query builder override adds no filters, so searches offer
 * only what the base builder provides.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryBonusTypeRepo;
import net.obnevex.protos.modules.hr.payroll.dal.jpa.entity.JpaHrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryBonusTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrPayrollSalaryBonusTypeRepo extends JpaAppEntityRepoBase<HrPayrollSalaryBonusType,HrPayrollSalaryBonusTypeRef,HrPayrollSalaryBonusTypeQuery, JpaHrPayrollSalaryBonusType>
 implements HrPayrollSalaryBonusTypeRepo {

    public JpaHrPayrollSalaryBonusTypeRepo() {
        super(HrPayrollSalaryBonusType.class,HrPayrollSalaryBonusTypeRef.class, HrPayrollSalaryBonusTypeQuery.class,JpaHrPayrollSalaryBonusType.class);
    }

    @Override
    public JpaQueryBuilder<HrPayrollSalaryBonusType, HrPayrollSalaryBonusTypeRef, HrPayrollSalaryBonusTypeQuery, JpaHrPayrollSalaryBonusType> queryBuilder(HrPayrollSalaryBonusTypeQuery q) {
        // A null query becomes an empty one, so callers may pass null to get an unfiltered
        // builder.
        if (q == null) {
            q = new HrPayrollSalaryBonusTypeQuery();
        }
        // The base builder is returned as is; filters on bonus-type fields would be chained here
        // with the entity's property names.
        return super.queryBuilder(q)
                ;
    }
}
