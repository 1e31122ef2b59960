/*
 * Stores claims through JPA, adding claim-specific filters and its own add and update steps. Both
 * writes first resolve each claim element by id: a stored item is reused and an unknown one is
 * persisted, so the claim's list refers only to managed items. Update also loads the stored claim
 * and detaches from its element list the items no longer present, then merges the new state.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.claim;

import java.util.List;

import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffApplier;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoClaimRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.claim.JpaVeoClaim;
import net.obnevex.protos.veoni.dal.jpa.entity.claim.JpaVeoClaimItem;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoClaimRepo extends JpaAppEntityRepoBase<VeoClaim, VeoClaimRef, VeoClaimQuery, JpaVeoClaim>
        implements VeoClaimRepo {

    public JpaVeoClaimRepo() {
        super(VeoClaim.class, VeoClaimRef.class, VeoClaimQuery.class, JpaVeoClaim.class);
    }

    @Override
    public JpaQueryBuilder<VeoClaim, VeoClaimRef, VeoClaimQuery, JpaVeoClaim> queryBuilder(VeoClaimQuery q) {
        if (q == null) {
            q = new VeoClaimQuery();
        }

        return super.queryBuilder(q)
                .whereRefQuerySelector("customer", q.whereCustomer())
                .whereRefQuerySelector("elements", q.whereElements())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("type", q.whereType())
                .whereEnumQuerySelector("priority", q.wherePriority())
        ;
    }

    @Override
    public <S extends VeoClaim> S add(S protosEntity) {
        JpaVeoClaim newClaim = toJpa(protosEntity);
        // If a row with this id exists, that managed instance replaces the one built from the
        // domain entity; otherwise the new item is persisted first so the claim can reference it.
        List<JpaVeoClaimItem> newElements = newClaim.getElements().stream().map(x -> {
            JpaVeoClaimItem r = jem.find(JpaVeoClaimItem.class, x.getId());
            if (r == null) {
                r = x;
                jem.persist(r);
            }
            return r;
        }).toList();
        newClaim.setElements(newElements);
        jem.persist(newClaim);
        // The id assigned on persist is copied back, so the caller's object carries it.
        protosEntity.setId(newClaim.getId());
        return protosEntity;
    }

    @Override
    public <S extends VeoClaim> S update(S protosEntity) {
        JpaVeoClaim newClaim = toJpa(protosEntity);
        List<JpaVeoClaimItem> newElements = newClaim.getElements().stream().map(x -> {
            JpaVeoClaimItem r = jem.find(JpaVeoClaimItem.class, x.getId());
            if (r == null) {
                r = x;
                jem.persist(r);
            }
            return r;
        }).toList();

        // The stored claim must already exist under this id, because its element list is read
        // directly. That managed collection is the one the diff edits.
        List<JpaVeoClaimItem> oldElements = jem.find(JpaVeoClaim.class, protosEntity.getId()).getElements();
        // Example: the stored items have ids 1 and 2, and the new list has 2 and 3. Item 3 was
        // persisted above if it was new. The diff, matching by id, reports 1 as removed and 3 as
        // added, and only the removal acts, taking 1 out of the stored list. The new list is set
        // on the claim below.
        NCollectionDiff.of(oldElements, newElements)
                .idResolver(x -> x.getId())
                .diff()
                .apply(new NCollectionDiffApplier<JpaVeoClaimItem>() {
                    @Override
                    public void add(JpaVeoClaimItem jpaVeoClaimItem, NCollectionDiff<JpaVeoClaimItem> nCollectionDiff) {
                        //do nothing!
                    }

                    @Override
                    public void remove(JpaVeoClaimItem jpaVeoClaimItem, NCollectionDiff<JpaVeoClaimItem> nCollectionDiff) {
                        // The item is only detached from the stored collection: items are shared
                        // across claims, so its row stays for the other claims that reference it.
                        oldElements.remove(jpaVeoClaimItem);
                    }

                    @Override
                    public void update(JpaVeoClaimItem jpaVeoClaimItem, JpaVeoClaimItem jpaVeoClaimItem1, NCollectionDiff<JpaVeoClaimItem> nCollectionDiff) {
                        //do nothing!
                    }
                });
        newClaim.setElements(newElements);
        jem.merge(newClaim);
        protosEntity.setId(newClaim.getId());
        return protosEntity;
    }
}
