/*
 * JPA repository for customer contract vehicles. It adds filters by the referenced customer
 * contract and vehicle to the inherited query builder.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoCustomerContractVehicleRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoCustomerContractVehicle;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractVehicle;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractVehicleQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractVehicleRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoCustomerContractVehicleRepo extends JpaAppEntityRepoBase<VeoCustomerContractVehicle, VeoCustomerContractVehicleRef, VeoCustomerContractVehicleQuery, JpaVeoCustomerContractVehicle>
        implements VeoCustomerContractVehicleRepo {

    public JpaVeoCustomerContractVehicleRepo() {
        // The four class tokens give the base class the domain type, its ref type, its query type
        // and the JPA entity type, in the same order as the generic parameters.
        super(VeoCustomerContractVehicle.class,
                VeoCustomerContractVehicleRef.class,
                VeoCustomerContractVehicleQuery.class,
                JpaVeoCustomerContractVehicle.class);
    }

    @Override
    public JpaQueryBuilder<VeoCustomerContractVehicle, VeoCustomerContractVehicleRef, VeoCustomerContractVehicleQuery, JpaVeoCustomerContractVehicle> queryBuilder(VeoCustomerContractVehicleQuery q) {
        // A null query is replaced by an empty one before its getters are read.
        if (q == null) {
            q = new VeoCustomerContractVehicleQuery();
        }

        // customerContract is matched against q.whereCustomerContract(), and vehicle against
        // q.whereVehicle().
        return super.queryBuilder(q)
                .whereRefQuerySelector("customerContract", q.whereCustomerContract())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                ;
    }
}
