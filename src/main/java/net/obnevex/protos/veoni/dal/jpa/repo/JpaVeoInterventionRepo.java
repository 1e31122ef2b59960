/*
 * Repository for interventions on the generic JPA repository base. queryBuilder extends the base
 * builder with reference filters on customer, responsible and claim, enum filters on status, type
 * and priority, and an instant date filter on the start date, all read from the same query object.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoInterventionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoIntervention;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoInterventionRepo extends JpaAppEntityRepoBase<VeoIntervention, VeoInterventionRef, VeoInterventionQuery,
        JpaVeoIntervention> implements VeoInterventionRepo {

    public JpaVeoInterventionRepo() {
        super(VeoIntervention.class, VeoInterventionRef.class, VeoInterventionQuery.class, JpaVeoIntervention.class);
    }

    @Override
    public JpaQueryBuilder<VeoIntervention, VeoInterventionRef, VeoInterventionQuery, JpaVeoIntervention> queryBuilder(VeoInterventionQuery q) {
        // The method falls back to an empty query so the seven selector reads below never
        // dereference null.
        if(q==null){
            q=new VeoInterventionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("customer",q.whereCustomer())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("type", q.whereType())
                .whereEnumQuerySelector("priority", q.wherePriority())
                .whereInstantDateSelector("startDate", q.whereStartDate())
                .whereRefQuerySelector("responsible",q.whereResponsible())
                .whereRefQuerySelector("claim",q.whereClaim())
                ;
    }
}
