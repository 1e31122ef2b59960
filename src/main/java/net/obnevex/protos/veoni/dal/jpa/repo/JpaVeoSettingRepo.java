/*
 * Repository for settings on the generic JPA repository base. queryBuilder takes the base builder
 * and adds six numeric filters, each through the double selector. They cover the late penalty
 * percent and grace days, the replacement price, the service deletion and restoration penalties,
 * and the automatic suspension time.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSettingRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoSetting;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSettingRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSettingRepo extends JpaAppEntityRepoBase<VeoSetting, VeoSettingRef, VeoSettingQuery,
        JpaVeoSetting> implements VeoSettingRepo {
    public JpaVeoSettingRepo() {
        super(VeoSetting.class, VeoSettingRef.class, VeoSettingQuery.class, JpaVeoSetting.class);
    }

    @Override
    public JpaQueryBuilder<VeoSetting, VeoSettingRef, VeoSettingQuery, JpaVeoSetting> queryBuilder(VeoSettingQuery q) {
        // An empty query stands in for null so the six selector reads below do not dereference
        // null.
        if(q==null){
            q=new VeoSettingQuery();
        }
        return super.queryBuilder(q)
                .whereDoubleQuerySelector("latePenaltyPercent",q.whereLatePenaltyPercent())
                .whereDoubleQuerySelector("latePenaltyGraceDays",q.whereLatePenaltyGraceDays())
                .whereDoubleQuerySelector("replacementPrice",q.whereReplacementPrice())
                .whereDoubleQuerySelector("serviceDeletionPenalty",q.whereServiceDeletionPenalty())
                .whereDoubleQuerySelector("serviceRestorationPenalty",q.whereServiceRestorationPenalty())
                .whereDoubleQuerySelector("serviceAutomaticSuspensionTime",q.whereServiceAutomaticSuspensionTime())
                ;
    }
}
