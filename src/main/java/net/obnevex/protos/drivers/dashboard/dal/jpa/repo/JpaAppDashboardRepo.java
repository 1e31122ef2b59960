/*
 * JPA-backed repository for dashboards that converts domain dashboards to JPA entities through its
 * base class. Adding persists the converted entity and copies its id back onto the caller's
 * object. Updating loads the stored dashboard and diffs its item configs against the incoming ones
 * by id. Removed items are deleted and new ones saved, and changed ones are patched onto the
 * stored instances, with their options diffed by name. Only after that is the converted dashboard
 * merged. Queries add user and module filters to the base query builder.
 */
package net.obnevex.protos.drivers.dashboard.dal.jpa.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffChange;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.drivers.dashboard.dal.api.AppDashboardRepo;
import net.obnevex.protos.drivers.dashboard.dal.jpa.entity.JpaAppDashboard;
import net.obnevex.protos.drivers.dashboard.dal.jpa.entity.JpaAppDashboardItemConfig;
import net.obnevex.protos.drivers.dashboard.dal.jpa.model.JpaAppDashboardItemOptionValue;
import net.obnevex.protos.drivers.dashboard.infra.entity.AppDashboard;
import net.obnevex.protos.drivers.dashboard.infra.query.AppDashboardQuery;
import net.obnevex.protos.drivers.dashboard.infra.ref.AppDashboardRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Repository;

@Component
@Repository
public class JpaAppDashboardRepo
        extends JpaAppEntityRepoBase<AppDashboard, AppDashboardRef, AppDashboardQuery, JpaAppDashboard>
        implements AppDashboardRepo
{
    /**
     * Used only by update, to delete, insert and save item configs outside the dashboard merge.
     */
    @Autowired
    private JpaAppDashboardItemConfigRepo jpaAppDashboardItemConfigRepo;

    public JpaAppDashboardRepo() {
        super(AppDashboard.class, AppDashboardRef.class, AppDashboardQuery.class, JpaAppDashboard.class);
    }

    @Override
    public <S extends AppDashboard> S add(S protosEntity) {
        JpaAppDashboard c = toJpa(protosEntity);
        // The persist runs inside runWithinModule, and the entity's id is read only after it
        // returns.
        runWithinModule(() -> {
            jem.persist(c);
        });
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public <S extends AppDashboard> S update(S protosEntity) {
        JpaAppDashboard c = toJpa(protosEntity);
        // Loads the stored dashboard by the incoming id so its items can serve as the old side of
        // the diff.
        JpaAppDashboard old = jem.find(JpaAppDashboard.class, c.getId());
        NCollectionDiff<JpaAppDashboardItemConfig> diff = NCollectionDiff.of(old.getItems(), c.getItems())
                .idResolver(x -> x.getId())
                .equalizer((a, b) -> {
                    List<JpaAppDashboardItemOptionValue> aaOptions = new ArrayList<>(a.getOptions());
                    List<JpaAppDashboardItemOptionValue> bbOptions = new ArrayList<>(b.getOptions());
                    // List equality depends on order, so the same options in a different order
                    // make two items count as different.
                    boolean sameOptions = aaOptions.equals(bbOptions);
                    bbOptions.equals(aaOptions);
                    if (!sameOptions) {
                        return false;
                    }

                    return Objects.equals(a, b);
                }).diff();
        // Items missing from the new list are deleted and items found only there are saved, before
        // changed items are handled.
        jpaAppDashboardItemConfigRepo.deleteAll(diff.removed());
        jpaAppDashboardItemConfigRepo.saveAll(diff.newItems());
        for (NCollectionDiffChange<JpaAppDashboardItemConfig> ci : diff.changed()) {
            JpaAppDashboardItemConfig ov = ci.oldValue();
            JpaAppDashboardItemConfig nv = ci.newValue();
            // Changed items are patched onto the stored instance: its item type, enabled flag and
            // options are updated, then it is saved.
            ov.setItemType(nv.getItemType());
            ov.setEnabled(nv.isEnabled());
            List<JpaAppDashboardItemOptionValue> aaOptions = ov.getOptions();
            List<JpaAppDashboardItemOptionValue> bbOptions = nv.getOptions();
            // Options are matched by name. For example, old (w,1),(h,2) against new (w,3): h is
            // removed, and if the pairs differ, w is changed and its stored value becomes 3.
            NCollectionDiff<JpaAppDashboardItemOptionValue> oDiff = NCollectionDiff.of(aaOptions, bbOptions)
                    .idResolver(x -> x.getName())
                    .diff();

            ov.getOptions().removeAll(oDiff.removed());
            ov.getOptions().addAll(oDiff.newItems());
            for (NCollectionDiffChange<JpaAppDashboardItemOptionValue> oci : oDiff.changed()) {
                JpaAppDashboardItemOptionValue ovv = oci.oldValue();
                JpaAppDashboardItemOptionValue nvv = oci.newValue();
                ovv.setValue(nvv.getValue());
            }
            jpaAppDashboardItemConfigRepo.save(ov);
        }
        // The merge of the whole dashboard comes last, after its items have been reconciled.
        runWithinModule(() -> {
            jem.merge(c);
        });
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public JpaQueryBuilder<AppDashboard, AppDashboardRef, AppDashboardQuery, JpaAppDashboard>
    queryBuilder(AppDashboardQuery q) {
        // A null query is replaced by an empty one, so the filter getters below run on a non-null
        // object.
        if (q == null) {
            q = new AppDashboardQuery();
        }
        // Adds a reference filter on the user field and a string filter on the module field.
        return super.queryBuilder(q)
                .whereRefQuerySelector("user", q.whereUser())
                .whereStringQuerySelector("module", q.whereModule());
    }
}
