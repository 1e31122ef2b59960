/*
 * Persists one entry of an issue's change record in the "ItsmIssueHistoryItem" collection. Unlike
 * the status, severity and clarity documents, it extends MongoAppMinimalEntity rather than
 * MongoAppEntity. Most tracked values come in old and new pairs typed as refs, so an entry stores
 * references to settings entities such as statuses and priorities rather than copies of them. OS,
 * hardware, software and environment infos are instead stored as embedded model lists. Through
 * @EqualsAndHashCode(callSuper = true), equality covers the base class fields as well as these.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import java.time.Instant;
import java.util.List;
import java.util.Set;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItemSnapshot;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueProgressStepLevel;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The stored form of ItsmIssueHistoryItem: the same fields, one document each.
 */
@Document(value = "ItsmIssueHistoryItem")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueHistoryItem extends MongoAppMinimalEntity {
    /**
     * The issue and its project are both stored as refs on each entry.
     */
    private ItsmIssueRef issue;
    private ItsmProjectRef project;
    private AppUserRef user;
    /**
     * The two snapshots hold whole ItsmIssueHistoryItemSnapshot values, alongside the per-field
     * pairs that follow.
     */
    private ItsmIssueHistoryItemSnapshot oldValue;
    private ItsmIssueHistoryItemSnapshot newValue;
    private ItsmIssueStatusRef oldStatus;
    private ItsmIssueStatusRef newStatus;
    private ItsmIssuePriorityRef oldPriority;
    private ItsmIssuePriorityRef newPriority;
    private ItsmIssueSeverityRef oldSeverity;
    private ItsmIssueSeverityRef newSeverity;
    private ItsmIssueCategoryRef oldCategory;
    private ItsmIssueCategoryRef newCategory;
    private ItsmIssueComplexityRef oldComplexity;
    private ItsmIssueComplexityRef newComplexity;
    private ItsmIssueClarityRef oldClarity;
    private ItsmIssueClarityRef newClarity;
    private ItsmIssueRiskRef oldRisk;
    private ItsmIssueRiskRef newRisk;
    private ItsmIssueKindRef oldKind;
    private ItsmIssueKindRef newKind;
    private ItsmIssueProgressStepRef oldStep;
    private ItsmIssueProgressStepRef newStep;
    private ItsmIssueProgressStepLevel oldStepLevel;
    private ItsmIssueProgressStepLevel newStepLevel;
    /**
     * For the list pairs the new value is declared before the old one, which is the reverse of the
     * single-value pairs above.
     */
    private List<ItsmIssueLabelRef> newLabels;
    private List<ItsmIssueLabelRef> oldLabels;
    private List<ItsmOsInfo> newOs;
    private List<ItsmOsInfo> oldOs;
    private List<ItsmHardwareInfo> newHardware;
    private List<ItsmHardwareInfo> oldHardware;
    private List<ItsmSoftwareInfo> newSoftware;
    private List<ItsmSoftwareInfo> oldSoftware;
    private List<ItsmEnvInfo> newEnv;
    private List<ItsmEnvInfo> oldEnv;
    /**
     * Each user role is recorded as its own pair of AppUserRef values.
     */
    private AppUserRef oldReporter;
    private AppUserRef newReporter;
    private AppUserRef oldResponsible;
    private AppUserRef newResponsible;
    private AppUserRef oldTester;
    private AppUserRef newTester;
    private AppUserRef oldValidator;
    private AppUserRef newValidator;
    private AppUserRef oldObserver;
    private AppUserRef newObserver;
    private AppUserRef oldManager;
    private AppUserRef newManager;
    /**
     * An Instant, so the time is stored as a point on the timeline with no zone attached.
     */
    private Instant date;
    /**
     * A Set, so each change key appears at most once; changesMessage holds free text separately.
     */
    private Set<String> changes;
    private String changesMessage;
    private String observations;
    /**
     * A primitive boolean, so it is false on a new object until set.
     */
    private boolean opener;
}
