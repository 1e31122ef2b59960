/*
 * Declares the operations for four course-evaluation entity kinds: feedback model groups, feedback
 * models, feedbacks and feedback sessions. Each kind gets the same thirteen operations, in the
 * same order: add, update, single and bulk removal, five single lookups, two query listings, one
 * paginated query and a find-or-create by name. Lookups come in two forms, one returning a Ref
 * type and one returning the full entity. Every single lookup returns an NOptional rather than the
 * bare value, so callers must handle the absent case.
 */
package net.obnevex.protos.edu.courseevals.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedback;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModel;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModelGroup;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackSession;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelGroupQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;

/**
 * Holds only abstract method declarations, so all behaviour, storage and validation come from
 * whatever implementation is bound to it.
 */
public interface EduCourseEvalsModule {

    /**
     * The add and update operations take and return the same entity type, so callers should keep
     * using the returned instance rather than the argument.
     */
    EduFeedbackModelGroup addFeedbackModelGroup(EduFeedbackModelGroup entity);

    EduFeedbackModelGroup updateFeedbackModelGroup(EduFeedbackModelGroup entity);

    /**
     * Single removal takes a RemoveStrategy and reports one boolean, while the bulk form below
     * takes only ids and reports a boolean per String key.
     */
    boolean removeFeedbackModelGroup(String id, RemoveStrategy strategy);

    /**
     * The bulk form takes no strategy argument, so the strategy choice is available only through
     * the single-id call.
     */
    Map<String, Boolean> removeFeedbackModelGroups(String[] ids);

    /**
     * Ref lookups by name and by id return the lighter Ref type. The entity lookups below accept
     * either an id, a Ref or a name.
     */
    NOptional<EduFeedbackModelGroupRef> findFeedbackModelGroupRefByName(String name);

    NOptional<EduFeedbackModelGroupRef> findFeedbackModelGroupRefById(String id);

    NOptional<EduFeedbackModelGroup> findFeedbackModelGroupById(String id);

    /**
     * Lets a Ref obtained from the Ref lookups or the Ref query be turned back into the full
     * entity.
     */
    NOptional<EduFeedbackModelGroup> findFeedbackModelGroupByRef(EduFeedbackModelGroupRef ref);

    NOptional<EduFeedbackModelGroup> findFeedbackModelGroupByName(String name);

    /**
     * The same query object can yield a plain List of Refs, a List of entities or an AppPaginated
     * page.
     */
    List<EduFeedbackModelGroupRef> findFeedbackModelGroupRefsByQuery(EduFeedbackModelGroupQuery q);

    List<EduFeedbackModelGroup> findFeedbackModelGroupsByQuery(EduFeedbackModelGroupQuery q);

    AppPaginated<EduFeedbackModelGroup> findPaginatedFeedbackModelGroupsByQuery(EduFeedbackModelGroupQuery q);

    /**
     * Name-only creation wraps its result in NCreated instead of NOptional, because a value is
     * returned whether it was found or made.
     */
    NCreated<EduFeedbackModelGroup> findOrCreateFeedbackModelGroup(String name);

    /**
     * Feedback models repeat the group operations with their own entity, Ref and query types.
     */
    EduFeedbackModel addFeedbackModel(EduFeedbackModel entity);

    EduFeedbackModel updateFeedbackModel(EduFeedbackModel entity);

    boolean removeFeedbackModel(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeFeedbackModels(String[] ids);

    NOptional<EduFeedbackModelRef> findFeedbackModelRefByName(String name);

    NOptional<EduFeedbackModelRef> findFeedbackModelRefById(String id);

    NOptional<EduFeedbackModel> findFeedbackModelById(String id);

    NOptional<EduFeedbackModel> findFeedbackModelByRef(EduFeedbackModelRef ref);

    NOptional<EduFeedbackModel> findFeedbackModelByName(String name);

    List<EduFeedbackModelRef> findFeedbackModelRefsByQuery(EduFeedbackModelQuery q);

    List<EduFeedbackModel> findFeedbackModelsByQuery(EduFeedbackModelQuery q);

    AppPaginated<EduFeedbackModel> findPaginatedFeedbackModelsByQuery(EduFeedbackModelQuery q);

    NCreated<EduFeedbackModel> findOrCreateFeedbackModel(String name);

    /**
     * Feedbacks follow the same thirteen-operation pattern with EduFeedback types.
     */
    EduFeedback addFeedback(EduFeedback entity);

    EduFeedback updateFeedback(EduFeedback entity);

    boolean removeFeedback(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeFeedbacks(String[] ids);

    NOptional<EduFeedbackRef> findFeedbackRefByName(String name);

    NOptional<EduFeedbackRef> findFeedbackRefById(String id);

    NOptional<EduFeedback> findFeedbackById(String id);

    NOptional<EduFeedback> findFeedbackByRef(EduFeedbackRef ref);

    NOptional<EduFeedback> findFeedbackByName(String name);

    List<EduFeedbackRef> findFeedbackRefsByQuery(EduFeedbackQuery q);

    List<EduFeedback> findFeedbacksByQuery(EduFeedbackQuery q);

    AppPaginated<EduFeedback> findPaginatedFeedbacksByQuery(EduFeedbackQuery q);

    NCreated<EduFeedback> findOrCreateFeedback(String name);

    /**
     * Feedback sessions follow the same thirteen-operation pattern with EduFeedbackSession types.
     */
    EduFeedbackSession addFeedbackSession(EduFeedbackSession entity);

    EduFeedbackSession updateFeedbackSession(EduFeedbackSession entity);

    boolean removeFeedbackSession(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeFeedbackSessions(String[] ids);

    NOptional<EduFeedbackSessionRef> findFeedbackSessionRefByName(String name);

    NOptional<EduFeedbackSessionRef> findFeedbackSessionRefById(String id);

    NOptional<EduFeedbackSession> findFeedbackSessionById(String id);

    NOptional<EduFeedbackSession> findFeedbackSessionByRef(EduFeedbackSessionRef ref);

    NOptional<EduFeedbackSession> findFeedbackSessionByName(String name);

    List<EduFeedbackSessionRef> findFeedbackSessionRefsByQuery(EduFeedbackSessionQuery q);

    List<EduFeedbackSession> findFeedbackSessionsByQuery(EduFeedbackSessionQuery q);

    AppPaginated<EduFeedbackSession> findPaginatedFeedbackSessionsByQuery(EduFeedbackSessionQuery q);

    NCreated<EduFeedbackSession> findOrCreateFeedbackSession(String name);
}
