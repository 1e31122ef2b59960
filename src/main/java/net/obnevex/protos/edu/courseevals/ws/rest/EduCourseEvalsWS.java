package net.obnevex.protos.edu.courseevals.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedback;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModel;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModelGroup;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackSession;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelGroupQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelGroupQueryData;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelQueryData;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackQueryData;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQuery;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQueryData;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;
import net.obnevex.protos.edu.courseevals.service.api.EduCourseEvalsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("EduCourseEvals")
@TypeScriptAuthorized
@RequestMapping("/edu-course-evals")
@AppModuleWS(EduCourseEvalsModule.class)
@Generated
public class EduCourseEvalsWS
        extends AppModuleWSBase
{

    @Autowired
    private EduCourseEvalsModule eduCourseEvals;

    public EduCourseEvalsWS() {
        super("EduCourseEvals");
    }

    @PostMapping("feedback-model-group")
    public ResponseEntity<EduFeedbackModelGroup> addFeedbackModelGroup
        (
        @RequestBody EduFeedbackModelGroup value
        )
    {
        return created(()->eduCourseEvals.addFeedbackModelGroup(value));
    }

    @PutMapping("feedback-model-group")
    public ResponseEntity<EduFeedbackModelGroup> updateFeedbackModelGroup
        (
        @RequestBody EduFeedbackModelGroup value
        )
    {
        return updated(()->eduCourseEvals.updateFeedbackModelGroup(value));
    }

    @DeleteMapping("feedback-model-group/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFeedbackModelGroup
        (
        @PathVariable("id")
        String id,
        @PathVariable("removeStrategy")
        RemoveStrategy removeStrategy
        )
    {
        return removed(()->eduCourseEvals.removeFeedbackModelGroup(id, removeStrategy));
    }

    @DeleteMapping("feedback-model-groups")
    public ResponseEntity<Map<String,Boolean>> removeFeedbackModelGroups
        (
        @RequestBody
        String[] ids
        )
    {
        return removed(()->eduCourseEvals.removeFeedbackModelGroups(ids));
    }

    @GetMapping("feedback-model-group-ref/name/{name}")
    public ResponseEntity<EduFeedbackModelGroupRef> findFeedbackModelGroupRefByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelGroupRefByName(name));
    }

    @GetMapping("feedback-model-group/id-ref/{id}")
    public ResponseEntity<EduFeedbackModelGroupRef> findFeedbackModelGroupRefById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelGroupRefById(id));
    }

    @GetMapping("feedback-model-group/id/{id}")
    public ResponseEntity<EduFeedbackModelGroup> findFeedbackModelGroupById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelGroupById(id));
    }

    @GetMapping("feedback-model-group/name/{name}")
    public ResponseEntity<EduFeedbackModelGroup> findFeedbackModelGroupByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelGroupByName(name));
    }

    @PostMapping("feedback-model-group/find-refs")
    public ResponseEntity<List<EduFeedbackModelGroupRef>> findFeedbackModelGroupRefsByQuery
        (
        @RequestBody
        EduFeedbackModelGroupQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackModelGroupRefsByQuery(validateQuery(query0, EduFeedbackModelGroupQueryData::new, EduFeedbackModelGroupQuery::new)));
    }

    @PostMapping("feedback-model-group/find")
    public ResponseEntity<List<EduFeedbackModelGroup>> findFeedbackModelGroupsByQuery
        (
        @RequestBody
        EduFeedbackModelGroupQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackModelGroupsByQuery(validateQuery(query0, EduFeedbackModelGroupQueryData::new, EduFeedbackModelGroupQuery::new)));
    }

    @PostMapping("feedback-model-group/find/paginated")
    public ResponseEntity<AppPaginated<EduFeedbackModelGroup>> findPaginatedFeedbackModelGroupsByQuery
        (
        @RequestBody
        EduFeedbackModelGroupQueryData query0
        )
    {
        return found(()->eduCourseEvals.findPaginatedFeedbackModelGroupsByQuery(validateQuery(query0, EduFeedbackModelGroupQueryData::new, EduFeedbackModelGroupQuery::new)));
    }

    @PostMapping("feedback-model-group/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduFeedbackModelGroup>> findOrCreateFeedbackModelGroup
        (
        @PathVariable("idOrName")
        String idOrName
        )
    {
        return createdDto(()->eduCourseEvals.findOrCreateFeedbackModelGroup(idOrName));
    }

    @PostMapping("feedback-model")
    public ResponseEntity<EduFeedbackModel> addFeedbackModel
        (
        @RequestBody EduFeedbackModel value
        )
    {
        return created(()->eduCourseEvals.addFeedbackModel(value));
    }

    @PutMapping("feedback-model")
    public ResponseEntity<EduFeedbackModel> updateFeedbackModel
        (
        @RequestBody EduFeedbackModel value
        )
    {
        return updated(()->eduCourseEvals.updateFeedbackModel(value));
    }

    @DeleteMapping("feedback-model/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFeedbackModel
        (
        @PathVariable("id")
        String id,
        @PathVariable("removeStrategy")
        RemoveStrategy removeStrategy
        )
    {
        return removed(()->eduCourseEvals.removeFeedbackModel(id, removeStrategy));
    }

    @DeleteMapping("feedback-models")
    public ResponseEntity<Map<String,Boolean>> removeFeedbackModels
        (
        @RequestBody
        String[] ids
        )
    {
        return removed(()->eduCourseEvals.removeFeedbackModels(ids));
    }

    @GetMapping("feedback-model-ref/name/{name}")
    public ResponseEntity<EduFeedbackModelRef> findFeedbackModelRefByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelRefByName(name));
    }

    @GetMapping("feedback-model/id-ref/{id}")
    public ResponseEntity<EduFeedbackModelRef> findFeedbackModelRefById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelRefById(id));
    }

    @GetMapping("feedback-model/id/{id}")
    public ResponseEntity<EduFeedbackModel> findFeedbackModelById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelById(id));
    }

    @GetMapping("feedback-model/name/{name}")
    public ResponseEntity<EduFeedbackModel> findFeedbackModelByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackModelByName(name));
    }

    @PostMapping("feedback-model/find-refs")
    public ResponseEntity<List<EduFeedbackModelRef>> findFeedbackModelRefsByQuery
        (
        @RequestBody
        EduFeedbackModelQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackModelRefsByQuery(validateQuery(query0, EduFeedbackModelQueryData::new, EduFeedbackModelQuery::new)));
    }

    @PostMapping("feedback-model/find")
    public ResponseEntity<List<EduFeedbackModel>> findFeedbackModelsByQuery
        (
        @RequestBody
        EduFeedbackModelQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackModelsByQuery(validateQuery(query0, EduFeedbackModelQueryData::new, EduFeedbackModelQuery::new)));
    }

    @PostMapping("feedback-model/find/paginated")
    public ResponseEntity<AppPaginated<EduFeedbackModel>> findPaginatedFeedbackModelsByQuery
        (
        @RequestBody
        EduFeedbackModelQueryData query0
        )
    {
        return found(()->eduCourseEvals.findPaginatedFeedbackModelsByQuery(validateQuery(query0, EduFeedbackModelQueryData::new, EduFeedbackModelQuery::new)));
    }

    @PostMapping("feedback-model/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduFeedbackModel>> findOrCreateFeedbackModel
        (
        @PathVariable("idOrName")
        String idOrName
        )
    {
        return createdDto(()->eduCourseEvals.findOrCreateFeedbackModel(idOrName));
    }

    @PostMapping("feedback")
    public ResponseEntity<EduFeedback> addFeedback
        (
        @RequestBody EduFeedback value
        )
    {
        return created(()->eduCourseEvals.addFeedback(value));
    }

    @PutMapping("feedback")
    public ResponseEntity<EduFeedback> updateFeedback
        (
        @RequestBody EduFeedback value
        )
    {
        return updated(()->eduCourseEvals.updateFeedback(value));
    }

    @DeleteMapping("feedback/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFeedback
        (
        @PathVariable("id")
        String id,
        @PathVariable("removeStrategy")
        RemoveStrategy removeStrategy
        )
    {
        return removed(()->eduCourseEvals.removeFeedback(id, removeStrategy));
    }

    @DeleteMapping("feedbacks")
    public ResponseEntity<Map<String,Boolean>> removeFeedbacks
        (
        @RequestBody
        String[] ids
        )
    {
        return removed(()->eduCourseEvals.removeFeedbacks(ids));
    }

    @GetMapping("feedback-ref/name/{name}")
    public ResponseEntity<EduFeedbackRef> findFeedbackRefByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackRefByName(name));
    }

    @GetMapping("feedback/id-ref/{id}")
    public ResponseEntity<EduFeedbackRef> findFeedbackRefById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackRefById(id));
    }

    @GetMapping("feedback/id/{id}")
    public ResponseEntity<EduFeedback> findFeedbackById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackById(id));
    }

    @GetMapping("feedback/name/{name}")
    public ResponseEntity<EduFeedback> findFeedbackByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackByName(name));
    }

    @PostMapping("feedback/find-refs")
    public ResponseEntity<List<EduFeedbackRef>> findFeedbackRefsByQuery
        (
        @RequestBody
        EduFeedbackQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackRefsByQuery(validateQuery(query0, EduFeedbackQueryData::new, EduFeedbackQuery::new)));
    }

    @PostMapping("feedback/find")
    public ResponseEntity<List<EduFeedback>> findFeedbacksByQuery
        (
        @RequestBody
        EduFeedbackQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbacksByQuery(validateQuery(query0, EduFeedbackQueryData::new, EduFeedbackQuery::new)));
    }

    @PostMapping("feedback/find/paginated")
    public ResponseEntity<AppPaginated<EduFeedback>> findPaginatedFeedbacksByQuery
        (
        @RequestBody
        EduFeedbackQueryData query0
        )
    {
        return found(()->eduCourseEvals.findPaginatedFeedbacksByQuery(validateQuery(query0, EduFeedbackQueryData::new, EduFeedbackQuery::new)));
    }

    @PostMapping("feedback/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduFeedback>> findOrCreateFeedback
        (
        @PathVariable("idOrName")
        String idOrName
        )
    {
        return createdDto(()->eduCourseEvals.findOrCreateFeedback(idOrName));
    }

    @PostMapping("feedback-session")
    public ResponseEntity<EduFeedbackSession> addFeedbackSession
        (
        @RequestBody EduFeedbackSession value
        )
    {
        return created(()->eduCourseEvals.addFeedbackSession(value));
    }

    @PutMapping("feedback-session")
    public ResponseEntity<EduFeedbackSession> updateFeedbackSession
        (
        @RequestBody EduFeedbackSession value
        )
    {
        return updated(()->eduCourseEvals.updateFeedbackSession(value));
    }

    @DeleteMapping("feedback-session/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFeedbackSession
        (
        @PathVariable("id")
        String id,
        @PathVariable("removeStrategy")
        RemoveStrategy removeStrategy
        )
    {
        return removed(()->eduCourseEvals.removeFeedbackSession(id, removeStrategy));
    }

    @DeleteMapping("feedback-sessions")
    public ResponseEntity<Map<String,Boolean>> removeFeedbackSessions
        (
        @RequestBody
        String[] ids
        )
    {
        return removed(()->eduCourseEvals.removeFeedbackSessions(ids));
    }

    @GetMapping("feedback-session-ref/name/{name}")
    public ResponseEntity<EduFeedbackSessionRef> findFeedbackSessionRefByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackSessionRefByName(name));
    }

    @GetMapping("feedback-session/id-ref/{id}")
    public ResponseEntity<EduFeedbackSessionRef> findFeedbackSessionRefById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackSessionRefById(id));
    }

    @GetMapping("feedback-session/id/{id}")
    public ResponseEntity<EduFeedbackSession> findFeedbackSessionById
        (
        @PathVariable("id")
        String id
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackSessionById(id));
    }

    @GetMapping("feedback-session/name/{name}")
    public ResponseEntity<EduFeedbackSession> findFeedbackSessionByName
        (
        @PathVariable("name")
        String name
        )
    {
        return foundOptional(()->eduCourseEvals.findFeedbackSessionByName(name));
    }

    @PostMapping("feedback-session/find-refs")
    public ResponseEntity<List<EduFeedbackSessionRef>> findFeedbackSessionRefsByQuery
        (
        @RequestBody
        EduFeedbackSessionQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackSessionRefsByQuery(validateQuery(query0, EduFeedbackSessionQueryData::new, EduFeedbackSessionQuery::new)));
    }

    @PostMapping("feedback-session/find")
    public ResponseEntity<List<EduFeedbackSession>> findFeedbackSessionsByQuery
        (
        @RequestBody
        EduFeedbackSessionQueryData query0
        )
    {
        return foundList(()->eduCourseEvals.findFeedbackSessionsByQuery(validateQuery(query0, EduFeedbackSessionQueryData::new, EduFeedbackSessionQuery::new)));
    }

    @PostMapping("feedback-session/find/paginated")
    public ResponseEntity<AppPaginated<EduFeedbackSession>> findPaginatedFeedbackSessionsByQuery
        (
        @RequestBody
        EduFeedbackSessionQueryData query0
        )
    {
        return found(()->eduCourseEvals.findPaginatedFeedbackSessionsByQuery(validateQuery(query0, EduFeedbackSessionQueryData::new, EduFeedbackSessionQuery::new)));
    }

    @PostMapping("feedback-session/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduFeedbackSession>> findOrCreateFeedbackSession
        (
        @PathVariable("idOrName")
        String idOrName
        )
    {
        return createdDto(()->eduCourseEvals.findOrCreateFeedbackSession(idOrName));
    }

}
