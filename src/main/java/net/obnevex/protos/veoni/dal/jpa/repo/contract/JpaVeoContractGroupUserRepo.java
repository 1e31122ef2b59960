/*
 * JPA repository for contract group users. Besides the inherited storage, it filters queries by
 * the referenced contract group and user.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoContractGroupUserRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoContractGroupUserRepo extends JpaAppEntityRepoBase<VeoContractGroupUser, VeoContractGroupUserRef, VeoContractGroupUserQuery, JpaVeoContractGroupUser>
        implements VeoContractGroupUserRepo {

    public JpaVeoContractGroupUserRepo() {
        super(VeoContractGroupUser.class, VeoContractGroupUserRef.class, VeoContractGroupUserQuery.class, JpaVeoContractGroupUser.class);
    }

    @Override
    public JpaQueryBuilder<VeoContractGroupUser, VeoContractGroupUserRef, VeoContractGroupUserQuery, JpaVeoContractGroupUser> queryBuilder(VeoContractGroupUserQuery q) {
        // A null query is replaced by an empty one, so the getters below can be read.
        if (q == null) {
            q = new VeoContractGroupUserQuery();
        }

        // The builder from the base class is returned with two reference selectors added:
        // contractGroup from q.whereContractGroup() and user from q.whereUser(). Callers can keep
        // chaining on the result.
        return super.queryBuilder(q)
                .whereRefQuerySelector("contractGroup", q.whereContractGroup())
                .whereRefQuerySelector("user", q.whereUser())
        ;
    }
}
