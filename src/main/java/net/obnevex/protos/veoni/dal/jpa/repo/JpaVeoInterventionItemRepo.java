/*
 * Repository for intervention items on the same generic JPA base, whose constructor receives the
 * domain, reference, query and entity classes. queryBuilder returns the base builder extended with
 * filters on the enabled flag, the item type and the linked service.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoInterventionItemRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoInterventionItem;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItem;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoInterventionItemRepo extends JpaAppEntityRepoBase<VeoInterventionItem, VeoInterventionItemRef, VeoInterventionItemQuery,
        JpaVeoInterventionItem> implements VeoInterventionItemRepo {
    public JpaVeoInterventionItemRepo(){
        super(VeoInterventionItem.class,VeoInterventionItemRef.class,VeoInterventionItemQuery.class,JpaVeoInterventionItem.class);
    }

    @Override
    public JpaQueryBuilder<VeoInterventionItem, VeoInterventionItemRef, VeoInterventionItemQuery, JpaVeoInterventionItem> queryBuilder(VeoInterventionItemQuery q) {
        // A null query becomes an empty one so the three where-calls below have an object to read
        // from.
        if(q==null){
            q=new VeoInterventionItemQuery();
        }
        return super.queryBuilder(q)
                .whereBooleanQuerySelector("enabled", q.whereEnabled())
                .whereEnumQuerySelector("type", q.whereType())
                .whereRefQuerySelector("service", q.whereService());
    }
}
