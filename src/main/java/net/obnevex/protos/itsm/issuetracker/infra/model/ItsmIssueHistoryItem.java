/*
 * Holds one entry in the change history of an issue: the issue, its project and the user involved,
 * before and after snapshots, a timestamp, the set of changed items with a message, and
 * observations. Lombok generates accessors, equals, hashCode, toString, a no-argument constructor
 * and an all-argument constructor. The class carries the AppPersistentEntity and TypeScriptModel
 * markers under the module name ItsmIssueTracker, and toRef turns an entry into its reference
 * type.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import java.time.Instant;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueHistoryItemRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.projects.infra.model.ItsmEnvInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmHardwareInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmOsInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmSoftwareInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

/**
 * The all-argument constructor takes its parameters in field declaration order, so adding,
 * removing or reordering any field changes its signature for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel(value = "ItsmIssueTracker")
public class ItsmIssueHistoryItem implements WithId {
    private String id;
    private ItsmIssueRef issue;
    private ItsmProjectRef project;
    private AppUserRef user;
    /**
     * oldValue and newValue hold the before and after state as whole snapshots, beside the
     * deprecated per-attribute pairs below; they are independent fields, so nothing here keeps the
     * two forms consistent.
     */
    private ItsmIssueHistoryItemSnapshot oldValue;
    private ItsmIssueHistoryItemSnapshot newValue;


    /**
     * Lombok still generates accessors for the deprecated fields, and those accessors are marked
     * deprecated too. These fields still count in equals, hashCode and the all-argument
     * constructor.
     */
    @Deprecated
    private ItsmIssueStatusRef oldStatus;
    @Deprecated
    private ItsmIssueStatusRef newStatus;
    @Deprecated
    private ItsmIssuePriorityRef oldPriority;
    @Deprecated
    private ItsmIssuePriorityRef newPriority;
    @Deprecated
    private ItsmIssueSeverityRef oldSeverity;
    @Deprecated
    private ItsmIssueSeverityRef newSeverity;
    @Deprecated
    private ItsmIssueCategoryRef oldCategory;
    @Deprecated
    private ItsmIssueCategoryRef newCategory;
    @Deprecated
    private ItsmIssueComplexityRef oldComplexity;
    @Deprecated
    private ItsmIssueComplexityRef newComplexity;
    @Deprecated
    private ItsmIssueClarityRef oldClarity;
    @Deprecated
    private ItsmIssueClarityRef newClarity;
    @Deprecated
    private ItsmIssueRiskRef oldRisk;
    @Deprecated
    private ItsmIssueRiskRef newRisk;
    @Deprecated
    private ItsmIssueKindRef oldKind;
    @Deprecated
    private ItsmIssueKindRef newKind;
    @Deprecated
    private ItsmIssueProgressStepRef oldStep;
    @Deprecated
    private ItsmIssueProgressStepRef newStep;
    @Deprecated
    private ItsmIssueProgressStepLevel oldStepLevel;
    @Deprecated
    private ItsmIssueProgressStepLevel newStepLevel;
    /**
     * From here to oldEnv each list pair declares the new field before the old one, unlike the
     * single-valued pairs, which fixes their order in the all-argument constructor.
     */
    @Deprecated
    private List<ItsmIssueLabelRef> newLabels;
    @Deprecated
    private List<ItsmIssueLabelRef> oldLabels;
    @Deprecated
    private List<ItsmOsInfo> newOs;
    @Deprecated
    private List<ItsmOsInfo> oldOs;
    @Deprecated
    private List<ItsmHardwareInfo> newHardware;
    @Deprecated
    private List<ItsmHardwareInfo> oldHardware;
    @Deprecated
    private List<ItsmSoftwareInfo> newSoftware;
    @Deprecated
    private List<ItsmSoftwareInfo> oldSoftware;
    @Deprecated
    private List<ItsmEnvInfo> newEnv;
    @Deprecated
    private List<ItsmEnvInfo> oldEnv;

    @Deprecated
    private AppUserRef oldReporter;
    @Deprecated
    private AppUserRef newReporter;
    @Deprecated
    private AppUserRef oldResponsible;
    @Deprecated
    private AppUserRef newResponsible;
    @Deprecated
    private AppUserRef oldTester;
    @Deprecated
    private AppUserRef newTester;
    @Deprecated
    private AppUserRef oldValidator;
    @Deprecated
    private AppUserRef newValidator;
    @Deprecated
    private AppUserRef oldObserver;
    @Deprecated
    private AppUserRef newObserver;
    @Deprecated
    private AppUserRef oldManager;
    @Deprecated
    private AppUserRef newManager;
    private Instant date;
    /**
     * As a Set it holds each change name at most once, and equals compares it by content.
     */
    private Set<String> changes;
    private String changesMessage;
    private String observations;
    /**
     * A primitive, so it is false after the no-argument constructor and can never be null.
     */
    private boolean opener;

    /**
     * Hands this entry to the static factory ItsmIssueHistoryItemRef.of, so which fields the
     * reference keeps is decided there.
     */
    public ItsmIssueHistoryItemRef toRef() {
        return ItsmIssueHistoryItemRef.of(this);
    }
}
