/*
 * JPA repository for customer contract users. Its only own logic narrows queries by the referenced
 * contract and user.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoCustomerContractUserRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoCustomerContractUserRepo extends JpaAppEntityRepoBase<VeoCustomerContractUser, VeoCustomerContractUserRef, VeoCustomerContractUserQuery, JpaVeoCustomerContractUser>
        implements VeoCustomerContractUserRepo {

    public JpaVeoCustomerContractUserRepo() {
        super(VeoCustomerContractUser.class, VeoCustomerContractUserRef.class, VeoCustomerContractUserQuery.class, JpaVeoCustomerContractUser.class);
    }

    @Override
    public JpaQueryBuilder<VeoCustomerContractUser, VeoCustomerContractUserRef, VeoCustomerContractUserQuery, JpaVeoCustomerContractUser> queryBuilder(VeoCustomerContractUserQuery q) {
        // A null query is replaced by an empty one, so the getters below can be read.
        if (q == null) {
            q = new VeoCustomerContractUserQuery();
        }

        // Reference selectors on contract and user are chained onto the base builder, and each
        // reads its value from the matching getter on the query. The returned builder still
        // accepts further conditions.
        return super.queryBuilder(q)
                .whereRefQuerySelector("contract", q.whereContract())
                .whereRefQuerySelector("user", q.whereUser())
        ;
    }
}
