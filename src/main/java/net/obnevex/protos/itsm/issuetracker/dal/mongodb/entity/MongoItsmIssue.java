/*
 * Maps an issue record stored in MongoDB onto a Java bean that extends a shared tree-home entity
 * base. Lombok generates the accessors, plus equals, hashCode and toString that also cover the
 * superclass state. Every field is persisted inside the same document, with the reference and info
 * types held as nested subdocuments rather than in separate collections.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.WorkDuration;
import net.obnevex.protos.core.infra.model.WorkDurationSum;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueProgressStepLevel;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.projects.infra.model.ItsmComponentInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmEnvInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmHardwareInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmOsInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmSoftwareInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stores instances in the collection named ItsmIssue instead of one derived from the class name.
 * The callSuper settings make two issues with equal fields here but differing inherited state
 * compare unequal.
 */
@Document("ItsmIssue")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoItsmIssue extends MongoAppTreeHomeEntity {

    private String description;
    private ItsmIssueTypeRef issueType;
    private ItsmProjectInfo project;
    private ItsmComponentInfo component;
    private ItsmIssueStatusRef status;
    /**
     * Primitive doubles and the boolean below keep their defaults of 0.0 and false when a stored
     * document lacks the field, so a missing value cannot be told apart from a stored zero or
     * false.
     */
    private double progress;
    private double effectiveProgress;
    private boolean composed;
    private AppUserRef reporter;
    private AppUserRef responsible;
    private AppUserRef tester;
    private AppUserRef validator;
    private AppUserRef observer;
    private AppUserRef manager;
    private ItsmIssueProgressStepRef step;
    private ItsmIssueProgressStepLevel stepLevel;
    private ItsmIssuePriorityRef priority;
    private ItsmIssueCategoryRef category;
    private ItsmIssueKindRef kind;
    private ItsmIssueRiskRef risk;
    private ItsmIssueSeverityRef severity;
    private ItsmIssueComplexityRef complexity;
    private ItsmIssueClarityRef clarity;
    /**
     * When a stored document has no such array, these list fields stay null rather than empty, so
     * callers should check for null before iterating.
     */
    private List<ItsmHardwareInfo> hardware;
    private List<ItsmSoftwareInfo> software;
    private List<ItsmEnvInfo> env;
    private List<ItsmOsInfo> os;
    private List<ItsmIssueLabelRef> labels;
    private List<ItsmIssueRef> duplicateOf;
    private List<ItsmIssueRef> linkTo;
    private WorkDurationSum totalWorkDuration;
    private WorkDurationSum totalExpectedWorkDuration;
    private WorkDuration expectedWorkDuration;
    private ItsmTaskListRef taskList;
    private AppEntityRef discussion;

}
