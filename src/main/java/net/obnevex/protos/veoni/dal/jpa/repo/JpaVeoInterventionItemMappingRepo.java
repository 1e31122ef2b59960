/*
 * Repository for intervention item mappings, built on the generic JPA repository base that the
 * constructor configures with four class tokens. Only queryBuilder is overridden. It takes the
 * base builder for the query and adds a numeric filter on quantity, plus reference filters on the
 * intervention item and the intervention.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoInterventionItemMappingRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemMappingRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoInterventionItemMappingRepo extends JpaAppEntityRepoBase<VeoInterventionItemMapping, VeoInterventionItemMappingRef, VeoInterventionItemMappingQuery,
        JpaVeoInterventionItemMapping> implements VeoInterventionItemMappingRepo {

    public JpaVeoInterventionItemMappingRepo() {
        super(VeoInterventionItemMapping.class, VeoInterventionItemMappingRef.class, VeoInterventionItemMappingQuery.class, JpaVeoInterventionItemMapping.class);
    }

    @Override
    public JpaQueryBuilder<VeoInterventionItemMapping, VeoInterventionItemMappingRef, VeoInterventionItemMappingQuery, JpaVeoInterventionItemMapping> queryBuilder(VeoInterventionItemMappingQuery q) {
        // Reading the selectors from a null query would throw a NullPointerException, so an empty
        // query is used instead.
        if (q == null) {
            q = new VeoInterventionItemMappingQuery();
        }
        return super.queryBuilder(q)
                .whereDoubleQuerySelector("quantity", q.whereQuantity())
                .whereRefQuerySelector("interventionItem", q.whereInterventionItem())
                .whereRefQuerySelector("intervention", q.whereIntervention())
                ;
    }
}
