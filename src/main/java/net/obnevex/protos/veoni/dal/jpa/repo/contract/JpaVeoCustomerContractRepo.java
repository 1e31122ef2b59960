/*
 * JPA repository for customer contracts with a wide query builder. It filters by enum, string,
 * long, reference and date fields of the contract and its refNumberInfo. Through an exists
 * subquery, it can also match contracts that have a VeoSubscription with a given subscription type
 * or vehicle registration number.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JCriteria;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoCustomerContractRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JpaVeoCustomerContractRepo extends JpaAppEntityRepoBase<VeoCustomerContract, VeoCustomerContractRef, VeoCustomerContractQuery, JpaVeoCustomerContract>
        implements VeoCustomerContractRepo {

    @Autowired
    JpaVeoSubscriptionRepo rep;

    public JpaVeoCustomerContractRepo() {
        super(VeoCustomerContract.class, VeoCustomerContractRef.class, VeoCustomerContractQuery.class, JpaVeoCustomerContract.class);
    }

    @Override
    public NOptional<VeoCustomerContract> findByRef(VeoCustomerContractRef veoCustomerContractRef) {
        // A null ref turns into a lookup by a null id; otherwise only the ref's id is used.
        return findById(veoCustomerContractRef == null ? null : veoCustomerContractRef.getId());
    }

    @Override
    public <S extends VeoCustomerContract> S add(S entity) {
        return super.add(entity);
    }

    @Override
    public JpaQueryBuilder<VeoCustomerContract, VeoCustomerContractRef, VeoCustomerContractQuery, JpaVeoCustomerContract> queryBuilder(VeoCustomerContractQuery q) {
        if (q == null) {
            q = new VeoCustomerContractQuery();
        }
        // The lambda below needs an effectively final variable, and q is not one because it may be
        // reassigned above, so the lambda reads this copy.
        VeoCustomerContractQuery qq = q;

        return super.queryBuilder(q)
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("paymentMethod", q.wherePaymentMethod())
                .whereEnumQuerySelector("paymentPlan", q.wherePaymentPlan())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereStringQuerySelector("differenceDate", q.whereDifferenceDate())
                .whereRefQuerySelector("customer", q.whereCustomer())
                .whereStringQuerySelector("refNumberInfo.groupName", q.whereRefNumberGroupName())
                .whereLongQuerySelector("refNumberInfo.groupCounter", q.whereRefNumberGroupCounter())
                .whereStringQuerySelector("refNumberInfo.refNumber", q.whereRefNumber())
                .whereInstantDateSelector("startDate", q.whereStartDate())
                .whereInstantDateSelector("endDate", q.whereEndDate())
                .doWith((qb) -> {
                    // These two criteria are built with the tools but not added to the builder.
                    // They are combined and wrapped in the subquery below, with paths on the
                    // subscription alias n.
                    JCriteria c1 = qb.tools().whereRefQuerySelector("n.subscriptionType", qq.whereSubscriptionType());
                    JCriteria c2 = qb.tools().whereStringQuerySelector("n.vehicleRegistrationNumber", qq.whereVehicleRegistrationNumber());
                    JCriteria cc = JCriteria.ofAnd(c1, c2);
                    // cc is null when neither criterion was built, and then no subquery is added.
                    // Example: if only a registration number is given, the clause reads
                    // exists(Select n from VeoSubscription n where n.contract.id=a.id and <its
                    // criterion>), tied to the outer alias a, and the criterion's args are passed
                    // along.
                    if (cc != null) {
                        qb.whereCriteria(
                                JCriteria.of("exists(" +
                                        "Select n from VeoSubscription n where n.contract.id=a.id and " + cc.getQueryString()
                                        + ")", cc.getArgs()));
                    }
                });
    }
}
