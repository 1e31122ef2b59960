package net.obnevex.protos.edu.courseevals.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.edu.courseevals.service.api.EduCourseEvalsModule;
import net.obnevex.protos.edu.courseevals.service.impl.entity.EduFeedbackModelGroupService;
import net.obnevex.protos.edu.courseevals.service.impl.entity.EduFeedbackModelService;
import net.obnevex.protos.edu.courseevals.service.impl.entity.EduFeedbackService;
import net.obnevex.protos.edu.courseevals.service.impl.entity.EduFeedbackSessionService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "EduCourseEvals",
        dependencies = "Edu",
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class EduCourseEvalsModuleImpl implements EduCourseEvalsModule {
    @Autowired
    private EduFeedbackModelGroupService feedbackModelGroupService;
    @Autowired
    private EduFeedbackModelService feedbackModelService;
    @Autowired
    private EduFeedbackService feedbackService;
    @Autowired
    private EduFeedbackSessionService feedbackSessionService;

    @Override
    @Generated
    public EduFeedbackModelGroup addFeedbackModelGroup(EduFeedbackModelGroup value) {
        return feedbackModelGroupService.addFeedbackModelGroup(value);
    }

    @Override
    @Generated
    public EduFeedbackModelGroup updateFeedbackModelGroup(EduFeedbackModelGroup value) {
        return feedbackModelGroupService.updateFeedbackModelGroup(value);
    }

    @Override
    @Generated
    public boolean removeFeedbackModelGroup(String id, RemoveStrategy removeStrategy) {
        return feedbackModelGroupService.removeFeedbackModelGroup(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeFeedbackModelGroups(String[] ids) {
        return feedbackModelGroupService.removeFeedbackModelGroups(ids);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelGroupRef> findFeedbackModelGroupRefByName(String name) {
        return feedbackModelGroupService.findFeedbackModelGroupRefByName(name);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelGroupRef> findFeedbackModelGroupRefById(String id) {
        return feedbackModelGroupService.findFeedbackModelGroupRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelGroup> findFeedbackModelGroupById(String id) {
        return feedbackModelGroupService.findFeedbackModelGroupById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelGroup> findFeedbackModelGroupByRef(EduFeedbackModelGroupRef ref) {
        return feedbackModelGroupService.findFeedbackModelGroupByRef(ref);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelGroup> findFeedbackModelGroupByName(String name) {
        return feedbackModelGroupService.findFeedbackModelGroupByName(name);
    }

    @Override
    @Generated
    public List<EduFeedbackModelGroupRef> findFeedbackModelGroupRefsByQuery(EduFeedbackModelGroupQuery query) {
        return feedbackModelGroupService.findFeedbackModelGroupRefsByQuery(query);
    }

    @Override
    @Generated
    public List<EduFeedbackModelGroup> findFeedbackModelGroupsByQuery(EduFeedbackModelGroupQuery query) {
        return feedbackModelGroupService.findFeedbackModelGroupsByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<EduFeedbackModelGroup> findPaginatedFeedbackModelGroupsByQuery(EduFeedbackModelGroupQuery query) {
        return feedbackModelGroupService.findPaginatedFeedbackModelGroupsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<EduFeedbackModelGroup> findOrCreateFeedbackModelGroup(String idOrName) {
        return feedbackModelGroupService.findOrCreateFeedbackModelGroup(idOrName);
    }

    @Override
    @Generated
    public EduFeedbackModel addFeedbackModel(EduFeedbackModel value) {
        return feedbackModelService.addFeedbackModel(value);
    }

    @Override
    @Generated
    public EduFeedbackModel updateFeedbackModel(EduFeedbackModel value) {
        return feedbackModelService.updateFeedbackModel(value);
    }

    @Override
    @Generated
    public boolean removeFeedbackModel(String id, RemoveStrategy removeStrategy) {
        return feedbackModelService.removeFeedbackModel(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeFeedbackModels(String[] ids) {
        return feedbackModelService.removeFeedbackModels(ids);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelRef> findFeedbackModelRefByName(String name) {
        return feedbackModelService.findFeedbackModelRefByName(name);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModelRef> findFeedbackModelRefById(String id) {
        return feedbackModelService.findFeedbackModelRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModel> findFeedbackModelById(String id) {
        return feedbackModelService.findFeedbackModelById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModel> findFeedbackModelByRef(EduFeedbackModelRef ref) {
        return feedbackModelService.findFeedbackModelByRef(ref);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackModel> findFeedbackModelByName(String name) {
        return feedbackModelService.findFeedbackModelByName(name);
    }

    @Override
    @Generated
    public List<EduFeedbackModelRef> findFeedbackModelRefsByQuery(EduFeedbackModelQuery query) {
        return feedbackModelService.findFeedbackModelRefsByQuery(query);
    }

    @Override
    @Generated
    public List<EduFeedbackModel> findFeedbackModelsByQuery(EduFeedbackModelQuery query) {
        return feedbackModelService.findFeedbackModelsByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<EduFeedbackModel> findPaginatedFeedbackModelsByQuery(EduFeedbackModelQuery query) {
        return feedbackModelService.findPaginatedFeedbackModelsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<EduFeedbackModel> findOrCreateFeedbackModel(String idOrName) {
        return feedbackModelService.findOrCreateFeedbackModel(idOrName);
    }

    @Override
    @Generated
    public EduFeedback addFeedback(EduFeedback value) {
        return feedbackService.addFeedback(value);
    }

    @Override
    @Generated
    public EduFeedback updateFeedback(EduFeedback value) {
        return feedbackService.updateFeedback(value);
    }

    @Override
    @Generated
    public boolean removeFeedback(String id, RemoveStrategy removeStrategy) {
        return feedbackService.removeFeedback(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeFeedbacks(String[] ids) {
        return feedbackService.removeFeedbacks(ids);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackRef> findFeedbackRefByName(String name) {
        return feedbackService.findFeedbackRefByName(name);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackRef> findFeedbackRefById(String id) {
        return feedbackService.findFeedbackRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedback> findFeedbackById(String id) {
        return feedbackService.findFeedbackById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedback> findFeedbackByRef(EduFeedbackRef ref) {
        return feedbackService.findFeedbackByRef(ref);
    }

    @Override
    @Generated
    public NOptional<EduFeedback> findFeedbackByName(String name) {
        return feedbackService.findFeedbackByName(name);
    }

    @Override
    @Generated
    public List<EduFeedbackRef> findFeedbackRefsByQuery(EduFeedbackQuery query) {
        return feedbackService.findFeedbackRefsByQuery(query);
    }

    @Override
    @Generated
    public List<EduFeedback> findFeedbacksByQuery(EduFeedbackQuery query) {
        return feedbackService.findFeedbacksByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<EduFeedback> findPaginatedFeedbacksByQuery(EduFeedbackQuery query) {
        return feedbackService.findPaginatedFeedbacksByQuery(query);
    }

    @Override
    @Generated
    public NCreated<EduFeedback> findOrCreateFeedback(String idOrName) {
        return feedbackService.findOrCreateFeedback(idOrName);
    }

    @Override
    @Generated
    public EduFeedbackSession addFeedbackSession(EduFeedbackSession value) {
        return feedbackSessionService.addFeedbackSession(value);
    }

    @Override
    @Generated
    public EduFeedbackSession updateFeedbackSession(EduFeedbackSession value) {
        return feedbackSessionService.updateFeedbackSession(value);
    }

    @Override
    @Generated
    public boolean removeFeedbackSession(String id, RemoveStrategy removeStrategy) {
        return feedbackSessionService.removeFeedbackSession(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeFeedbackSessions(String[] ids) {
        return feedbackSessionService.removeFeedbackSessions(ids);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackSessionRef> findFeedbackSessionRefByName(String name) {
        return feedbackSessionService.findFeedbackSessionRefByName(name);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackSessionRef> findFeedbackSessionRefById(String id) {
        return feedbackSessionService.findFeedbackSessionRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackSession> findFeedbackSessionById(String id) {
        return feedbackSessionService.findFeedbackSessionById(id);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackSession> findFeedbackSessionByRef(EduFeedbackSessionRef ref) {
        return feedbackSessionService.findFeedbackSessionByRef(ref);
    }

    @Override
    @Generated
    public NOptional<EduFeedbackSession> findFeedbackSessionByName(String name) {
        return feedbackSessionService.findFeedbackSessionByName(name);
    }

    @Override
    @Generated
    public List<EduFeedbackSessionRef> findFeedbackSessionRefsByQuery(EduFeedbackSessionQuery query) {
        return feedbackSessionService.findFeedbackSessionRefsByQuery(query);
    }

    @Override
    @Generated
    public List<EduFeedbackSession> findFeedbackSessionsByQuery(EduFeedbackSessionQuery query) {
        return feedbackSessionService.findFeedbackSessionsByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<EduFeedbackSession> findPaginatedFeedbackSessionsByQuery(EduFeedbackSessionQuery query) {
        return feedbackSessionService.findPaginatedFeedbackSessionsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<EduFeedbackSession> findOrCreateFeedbackSession(String idOrName) {
        return feedbackSessionService.findOrCreateFeedbackSession(idOrName);
    }
}
