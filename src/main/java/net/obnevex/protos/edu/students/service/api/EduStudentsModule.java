/*
 * Declares the service contract for student data in the edu module, covering three record kinds:
 * student subscriptions, subscription statuses and student milestones. Each of the three has the
 * same set of operations: add and update, remove by id string with a RemoveStrategy, bulk remove
 * by an array of strings, single lookups by name, id or ref, and query-driven listing, paging,
 * counting, emptiness and existence checks. Single lookups return NOptional, so callers must
 * handle absence instead of receiving a bare entity. Beyond these, the interface adds read and
 * update of the module's configuration model and a find-or-create operation for subscription
 * statuses.
 */
package net.obnevex.protos.edu.students.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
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

/**
 * The interface declares signatures only, so every behaviour (validation, persistence, what a
 * RemoveStrategy does) belongs to the implementing class.
 */
public interface EduStudentsModule {
    EduStudentSubscription addStudentSubscription(EduStudentSubscription o);

    EduStudentSubscription updateStudentSubscription(EduStudentSubscription o);

    /**
     * Takes the id as a String together with a RemoveStrategy and reports the outcome as a single
     * boolean.
     */
    boolean removeStudentSubscription(String idStr, RemoveStrategy strategy);

    /**
     * The bulk form takes a String array and has no RemoveStrategy parameter, so callers cannot
     * choose a strategy per call as they can with the single remove.
     */
    Map<String, Boolean> removeStudentSubscriptions(String[] names);

    /**
     * Ref lookups return the lighter ref type, while the plain find methods below return the full
     * EduStudentSubscription.
     */
    NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefByName(String name);

    NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefById(String id);

    NOptional<EduStudentSubscription> findStudentSubscriptionById(String id);

    /**
     * Although the parameter is called name, its type is EduStudentSubscriptionRef, so callers
     * pass a ref object, not a string.
     */
    NOptional<EduStudentSubscription> findStudentSubscriptionByRef(EduStudentSubscriptionRef name);

    NOptional<EduStudentSubscription> findStudentSubscriptionByName(String name);

    List<EduStudentSubscriptionRef> findStudentSubscriptionRefsByQuery(EduStudentSubscriptionQuery query);

    List<EduStudentSubscription> findStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query);

    /**
     * Returns an AppPaginated wrapper, unlike the List returned by the two query methods above,
     * while taking the same query type.
     */
    AppPaginated<EduStudentSubscription> findPaginatedStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query);

    long countStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query);

    boolean isEmptyStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query);

    boolean existsStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query);

    /**
     * Module configuration is a single EduStudentsConfigModel with no id or name argument, read by
     * findModuleConfig and written back through this update.
     */
    EduStudentsConfigModel updateModuleConfig(EduStudentsConfigModel o);

    EduStudentsConfigModel findModuleConfig();

    EduStudentSubscriptionStatus addStudentSubscriptionStatus(EduStudentSubscriptionStatus o);

    EduStudentSubscriptionStatus updateStudentSubscriptionStatus(EduStudentSubscriptionStatus o);

    boolean removeStudentSubscriptionStatus(String idStr, RemoveStrategy strategy);

    Map<String, Boolean> removeStudentSubscriptionStatuses(String[] names);

    NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefByName(String name);

    NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefById(String id);

    NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusById(String id);

    NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByRef(EduStudentSubscriptionStatusRef name);

    NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByName(String name);

    List<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefsByQuery(EduStudentSubscriptionStatusQuery query);

    List<EduStudentSubscriptionStatus> findStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query);

    AppPaginated<EduStudentSubscriptionStatus> findPaginatedStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query);

    long countStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query);

    boolean isEmptyStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query);

    boolean existsStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery query);

    /**
     * Needs both a name and an EduStudentSubscriptionStatusType, and returns an NCreated wrapper
     * rather than the NOptional used by the find methods.
     */
    NCreated<EduStudentSubscriptionStatus> findOrCreateStudentSubscriptionStatus(String name, EduStudentSubscriptionStatusType type);

    EduStudentMilestone addStudentMilestone(EduStudentMilestone o);

    EduStudentMilestone updateStudentMilestone(EduStudentMilestone o);

    boolean removeStudentMilestone(String idStr, RemoveStrategy strategy);

    Map<String, Boolean> removeStudentMilestones(String[] names);

    NOptional<EduStudentMilestoneRef> findStudentMilestoneRefByName(String name);

    NOptional<EduStudentMilestoneRef> findStudentMilestoneRefById(String id);

    NOptional<EduStudentMilestone> findStudentMilestoneById(String id);

    /**
     * As with the other ByRef lookups, the argument named name is actually an
     * EduStudentMilestoneRef.
     */
    NOptional<EduStudentMilestone> findStudentMilestoneByRef(EduStudentMilestoneRef name);

    NOptional<EduStudentMilestone> findStudentMilestoneByName(String name);

    List<EduStudentMilestoneRef> findStudentMilestoneRefsByQuery(EduStudentMilestoneQuery query);

    List<EduStudentMilestone> findStudentMilestonesByQuery(EduStudentMilestoneQuery query);

    AppPaginated<EduStudentMilestone> findPaginatedStudentMilestonesByQuery(EduStudentMilestoneQuery query);

    long countStudentMilestonesByQuery(EduStudentMilestoneQuery query);

    boolean isEmptyStudentMilestonesByQuery(EduStudentMilestoneQuery query);

    /**
     * Takes the same EduStudentMilestoneQuery as the count, emptiness and listing methods, so one
     * query object can be reused across them.
     */
    boolean existsStudentMilestonesByQuery(EduStudentMilestoneQuery query);

}
