/*
 * Spring repository for SIM cards, built on the shared JPA entity repository base. Its query
 * builder takes the base builder and chains thirteen conditions onto it, one for each selector
 * read from the query: two enum selectors for status and previousStatus, two reference selectors
 * for supplier and product, seven string selectors such as phoneNumber and iccid, one boolean
 * selector for inUse and one instant date selector for freeSince.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSimCardRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.sim.JpaVeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSimCardRepo
    extends JpaAppEntityRepoBase<VeoSimCard, VeoSimCardRef, VeoSimCardQuery, JpaVeoSimCard>
    implements VeoSimCardRepo {

    public JpaVeoSimCardRepo() {
        super(VeoSimCard.class, VeoSimCardRef.class, VeoSimCardQuery.class, JpaVeoSimCard.class);
    }

    @Override
    public JpaQueryBuilder<VeoSimCard, VeoSimCardRef, VeoSimCardQuery, JpaVeoSimCard> queryBuilder(VeoSimCardQuery q) {
        // Without this replacement, the thirteen q.whereX() calls below would dereference null.
        if (q == null) {
            q = new VeoSimCardQuery();
        }
        // Each call pairs a name string with the query selector of the same name, and the builder
        // returned by the last call is what this method returns.
        return super.queryBuilder(q)
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("previousStatus", q.wherePreviousStatus())
                .whereRefQuerySelector("supplier", q.whereSupplier())
                .whereRefQuerySelector("product", q.whereProduct())
                .whereStringQuerySelector("phoneNumber", q.wherePhoneNumber())
                .whereStringQuerySelector("serialNumber", q.whereSerialNumber())
                .whereStringQuerySelector("imsi", q.whereImsi())
                .whereStringQuerySelector("puk", q.wherePuk())
                .whereStringQuerySelector("iccid", q.whereIccid())
                .whereStringQuerySelector("spn", q.whereSpn())
                .whereStringQuerySelector("smsc", q.whereSmsc())
                .whereBooleanQuerySelector("inUse", q.whereInUse())
                .whereInstantDateSelector("freeSince", q.whereFreeSince())
        ;
    }
}
