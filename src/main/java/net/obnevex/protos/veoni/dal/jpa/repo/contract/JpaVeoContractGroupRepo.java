/*
 * JPA repository for contract groups. Its only own logic narrows queries by three references,
 * contractGroupUser, contractGroupVehicle and contract, on top of the base class's storage.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoContractGroupRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoContractGroupRepo extends JpaAppEntityRepoBase<VeoContractGroup, VeoContractGroupRef, VeoContractGroupQuery, JpaVeoContractGroup>
        implements VeoContractGroupRepo {

    public JpaVeoContractGroupRepo() {
        super(VeoContractGroup.class, VeoContractGroupRef.class, VeoContractGroupQuery.class, JpaVeoContractGroup.class);
    }

    @Override
    public JpaQueryBuilder<VeoContractGroup, VeoContractGroupRef, VeoContractGroupQuery, JpaVeoContractGroup> queryBuilder(VeoContractGroupQuery q) {
        // A null query is swapped for an empty one before its getters are read.
        if (q == null) {
            q = new VeoContractGroupQuery();
        }

        // The attribute contractGroupVehicle is filtered with the value of
        // q.whereContractGroupSub(). The string names the entity attribute and the getter names
        // the query field, so the two names need not match.
        return super.queryBuilder(q)
                .whereRefQuerySelector("contractGroupUser", q.whereContractGroupUser())
                .whereRefQuerySelector("contractGroupVehicle", q.whereContractGroupSub())
                .whereRefQuerySelector("contract", q.whereContract())
        ;
    }
}
