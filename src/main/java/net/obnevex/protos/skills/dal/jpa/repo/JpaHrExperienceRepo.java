/*
 * Exposes HrExperience records through JPA. The overridden query builder takes the inherited
 * builder and narrows it by the query's institution and identity selectors. A separate lookup
 * lists the distinct identities that appear on experience rows, building AppIdentityRef values
 * directly in JPQL.
 */
package net.obnevex.protos.skills.dal.jpa.repo;

import java.util.List;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.skills.dal.api.HrExperienceRepo;
import net.obnevex.protos.skills.dal.jpa.entity.JpaHrExperience;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrExperienceRepo
        extends JpaAppEntityRepoBase<HrExperience, HrExperienceRef, HrExperienceQuery, JpaHrExperience>
        implements HrExperienceRepo {

    public JpaHrExperienceRepo() {
        super(HrExperience.class,
                HrExperienceRef.class,
                HrExperienceQuery.class,
                JpaHrExperience.class
        );
    }

    @Override
    public JpaQueryBuilder<HrExperience, HrExperienceRef, HrExperienceQuery, JpaHrExperience> queryBuilder(HrExperienceQuery q) {
        // A null query becomes an empty HrExperienceQuery, so the where accessors below are never
        // called on null.
        if (q == null) {
            q = new HrExperienceQuery();
        }
        // The inherited builder is built first, then the query's institution and identity
        // selectors are applied to the entity paths of the same names.
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("identity", q.whereIdentity());
    }

    public List<AppIdentityRef> findIdentityRefWithExperience(AppIdentityQuery q) {
        return callWithinModule(()->{
            // A JPQL constructor expression yields one AppIdentityRef per distinct combination of
            // the identity's id, name, short name and photo, with null passed as the fourth
            // constructor argument.
            return getJem().createQuery("Select distinct new net.obnevex.protos.core.infra.common.ref.AppIdentityRef(a.identity.id,a.identity.name,a.identity.shortName,null,a.identity.photo) from HrExperience a")
            .getResultList();
        });
    }


}
