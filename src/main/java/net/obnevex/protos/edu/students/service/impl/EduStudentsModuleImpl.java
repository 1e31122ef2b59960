/*
 * Implements the module interface by forwarding every subscription, status and milestone call
 * unchanged to the EduModule bean and returning its result. Validation, persistence and lookup
 * rules therefore all live in that bean. Only the module configuration goes to AppSettingsService
 * instead. Besides the two injected services the class keeps no state, so calls can come in any
 * order. The @AppModule annotation names the module EduStudents and lists Edu as its dependency.
 */
package net.obnevex.protos.edu.students.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.model.EduStudentSubscriptionStatusType;
import net.obnevex.protos.edu.infra.model.EduStudentsConfigModel;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.students.service.api.EduStudentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The EduStudents module: student subscriptions, their statuses and milestones, kept by the Edu
 * module's services, and the module's own configuration.
 */
@AppModule(name = "EduStudents", moduleType = AppModuleType.MAIN, dependencies = {"Edu"})
@Service
public class EduStudentsModuleImpl implements EduStudentsModule {
    // @Lazy makes Spring inject a proxy that looks up the EduModule bean on first use, so creating
    // this bean does not need EduModule built first. Every forwarding call below goes through that
    // proxy.
    @Autowired
    @Lazy
    private EduModule edu;
    // Injected eagerly and used only by the two module-config methods.
    @Autowired
    private AppSettingsService settings;

    // Subscription section. The result is whatever edu returns. This method neither checks, copies
    // nor changes o, and a null o reaches edu as null.
    @Override
    public EduStudentSubscription addStudentSubscription(EduStudentSubscription o) {
        return edu.addStudentSubscription(o);
    }

    @Override
    public EduStudentSubscription updateStudentSubscription(EduStudentSubscription o) {
        return edu.updateStudentSubscription(o);
    }

    // Both idStr and strategy pass straight through, so what the strategy does to related records
    // is decided by edu.
    @Override
    public boolean removeStudentSubscription(String idStr, RemoveStrategy strategy) {
        return edu.removeStudentSubscription(idStr, strategy);
    }

    // The names array goes to edu with no null or empty check here. The returned map of booleans
    // per key is edu's own.
    @Override
    public Map<String, Boolean> removeStudentSubscriptions(String[] names) {
        return edu.removeStudentSubscriptions(names);
    }

    // Lookups return edu's NOptional as is. This class never turns absence into null or into an
    // exception of its own.
    @Override
    public NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefByName(String name) {
        return edu.findStudentSubscriptionRefByName(name);
    }

    @Override
    public NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefById(String id) {
        return edu.findStudentSubscriptionRefById(id);
    }

    @Override
    public NOptional<EduStudentSubscription> findStudentSubscriptionById(String id) {
        return edu.findStudentSubscriptionById(id);
    }

    // The parameter called name actually holds a reference, and it is handed over unchanged.
    @Override
    public NOptional<EduStudentSubscription> findStudentSubscriptionByRef(EduStudentSubscriptionRef name) {
        return edu.findStudentSubscriptionByRef(name);
    }

    @Override
    public NOptional<EduStudentSubscription> findStudentSubscriptionByName(String name) {
        return edu.findStudentSubscriptionByName(name);
    }

    // Every query method passes the same query object on without reading or defaulting it, so a
    // null query reaches edu as null.
    @Override
    public List<EduStudentSubscriptionRef> findStudentSubscriptionRefsByQuery(EduStudentSubscriptionQuery query) {
        return edu.findStudentSubscriptionRefsByQuery(query);
    }

    @Override
    public List<EduStudentSubscription> findStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return edu.findStudentSubscriptionsByQuery(query);
    }

    @Override
    public AppPaginated<EduStudentSubscription> findPaginatedStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return edu.findPaginatedStudentSubscriptionsByQuery(query);
    }

    // The count comes back as a long straight from edu.
    @Override
    public long countStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return edu.countStudentSubscriptionsByQuery(query);
    }

    // isEmpty and exists are two separate edu calls. This class does not derive one from the other
    // or from the count.
    @Override
    public boolean isEmptyStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return edu.isEmptyStudentSubscriptionsByQuery(query);
    }

    @Override
    public boolean existsStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return edu.existsStudentSubscriptionsByQuery(query);
    }

    // Writes o under the module key EduStudents and the name config. It then returns the argument
    // itself rather than a value read back from settings.
    @Override
    public EduStudentsConfigModel updateModuleConfig(EduStudentsConfigModel o) {
        settings.updateConfigValue("EduStudents", "config", o);
        return o;
    }

    @Override
    public EduStudentsConfigModel findModuleConfig() {
        // Reads with the same two keys and the same class that updateModuleConfig writes. Changing
        // either string in one method but not the other would make this read miss the stored
        // config.
        return settings.findConfigValue("EduStudents", "config", EduStudentsConfigModel.class);
    }

    // Status section. It follows the same pattern as subscriptions, and each call is one forward
    // to edu with its result returned unchanged.
    @Override
    public EduStudentSubscriptionStatus addStudentSubscriptionStatus(EduStudentSubscriptionStatus o) {
        return edu.addStudentSubscriptionStatus(o);
    }

    @Override
    public EduStudentSubscriptionStatus updateStudentSubscriptionStatus(EduStudentSubscriptionStatus o) {
        return edu.updateStudentSubscriptionStatus(o);
    }

    // The strategy goes to edu untouched. This class adds no check that the status is unused
    // before removal.
    @Override
    public boolean removeStudentSubscriptionStatus(String idStr, RemoveStrategy strategy) {
        return edu.removeStudentSubscriptionStatus(idStr, strategy);
    }

    // The names array and the resulting map pass through unchanged, just as in the subscription
    // bulk removal.
    @Override
    public Map<String, Boolean> removeStudentSubscriptionStatuses(String[] names) {
        return edu.removeStudentSubscriptionStatuses(names);
    }

    @Override
    public NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefByName(String name) {
        return edu.findStudentSubscriptionStatusRefByName(name);
    }

    @Override
    public NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefById(String id) {
        return edu.findStudentSubscriptionStatusRefById(id);
    }

    @Override
    public NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusById(String id) {
        return edu.findStudentSubscriptionStatusById(id);
    }

    // As with subscriptions, the parameter named name is a status reference, passed on as is.
    @Override
    public NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByRef(EduStudentSubscriptionStatusRef name) {
        return edu.findStudentSubscriptionStatusByRef(name);
    }

    @Override
    public NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByName(String name) {
        return edu.findStudentSubscriptionStatusByName(name);
    }

    // The query object is forwarded without inspection. The list, paginated and count variants
    // each make their own edu call.
    @Override
    public List<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefsByQuery(EduStudentSubscriptionStatusQuery query) {
        return edu.findStudentSubscriptionStatusRefsByQuery(query);
    }

    @Override
    public List<EduStudentSubscriptionStatus> findStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query) {
        return edu.findStudentSubscriptionStatusesByQuery(query);
    }

    @Override
    public AppPaginated<EduStudentSubscriptionStatus> findPaginatedStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query) {
        return edu.findPaginatedStudentSubscriptionStatusesByQuery(query);
    }

    @Override
    public long countStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query) {
        return edu.countStudentSubscriptionStatusesByQuery(query);
    }

    @Override
    public boolean isEmptyStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query) {
        return edu.isEmptyStudentSubscriptionStatusesByQuery(query);
    }

    @Override
    public boolean existsStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query) {
        return edu.existsStudentSubscriptionStatusesByQuery(query);
    }

    // Both name and type go to edu together. The NCreated wrapper around the status comes back
    // from edu unchanged.
    @Override
    public NCreated<EduStudentSubscriptionStatus> findOrCreateStudentSubscriptionStatus(String name, EduStudentSubscriptionStatusType type) {
        return edu.findOrCreateStudentSubscriptionStatus(name, type);
    }

    // Milestone section. It has the same shape as the two above, and every method is a single
    // forward to edu.
    @Override
    public EduStudentMilestone addStudentMilestone(EduStudentMilestone o) {
        return edu.addStudentMilestone(o);
    }

    @Override
    public EduStudentMilestone updateStudentMilestone(EduStudentMilestone o) {
        return edu.updateStudentMilestone(o);
    }

    // Removal by id with a strategy. The outcome flag is edu's own result.
    @Override
    public boolean removeStudentMilestone(String idStr, RemoveStrategy strategy) {
        return edu.removeStudentMilestone(idStr, strategy);
    }

    // Bulk removal forwards the array as given, and the map comes from edu.
    @Override
    public Map<String, Boolean> removeStudentMilestones(String[] names) {
        return edu.removeStudentMilestones(names);
    }

    @Override
    public NOptional<EduStudentMilestoneRef> findStudentMilestoneRefByName(String name) {
        return edu.findStudentMilestoneRefByName(name);
    }

    @Override
    public NOptional<EduStudentMilestoneRef> findStudentMilestoneRefById(String id) {
        return edu.findStudentMilestoneRefById(id);
    }

    @Override
    public NOptional<EduStudentMilestone> findStudentMilestoneById(String id) {
        return edu.findStudentMilestoneById(id);
    }

    // The parameter named name is a milestone reference and is passed on unchanged.
    @Override
    public NOptional<EduStudentMilestone> findStudentMilestoneByRef(EduStudentMilestoneRef name) {
        return edu.findStudentMilestoneByRef(name);
    }

    @Override
    public NOptional<EduStudentMilestone> findStudentMilestoneByName(String name) {
        return edu.findStudentMilestoneByName(name);
    }

    // Each milestone query method forwards the query object unchanged, and null included.
    @Override
    public List<EduStudentMilestoneRef> findStudentMilestoneRefsByQuery(EduStudentMilestoneQuery query) {
        return edu.findStudentMilestoneRefsByQuery(query);
    }

    @Override
    public List<EduStudentMilestone> findStudentMilestonesByQuery(EduStudentMilestoneQuery query) {
        return edu.findStudentMilestonesByQuery(query);
    }

    @Override
    public AppPaginated<EduStudentMilestone> findPaginatedStudentMilestonesByQuery(EduStudentMilestoneQuery query) {
        return edu.findPaginatedStudentMilestonesByQuery(query);
    }

    @Override
    public long countStudentMilestonesByQuery(EduStudentMilestoneQuery query) {
        return edu.countStudentMilestonesByQuery(query);
    }

    // The empty and exists checks are separate edu calls, not computed from each other here.
    @Override
    public boolean isEmptyStudentMilestonesByQuery(EduStudentMilestoneQuery query) {
        return edu.isEmptyStudentMilestonesByQuery(query);
    }

    @Override
    public boolean existsStudentMilestonesByQuery(EduStudentMilestoneQuery query) {
        return edu.existsStudentMilestonesByQuery(query);
    }
}
