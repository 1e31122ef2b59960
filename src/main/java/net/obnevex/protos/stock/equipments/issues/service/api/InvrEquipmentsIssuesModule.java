/*
 * Declares the service contract for equipment issues and their two lookup kinds, statuses and
 * severities. Each kind has the same set of operations: add and update of a whole entity, removal
 * of one id under a RemoveStrategy, removal of an id array, lookups by id, name or ref, and
 * queries returning refs, entities or a paginated result. Statuses and severities also have a
 * find-or-create call keyed by an id and a type value.
 */
package net.obnevex.protos.stock.equipments.issues.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssue;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueSeverity;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueStatus;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueSeverityType;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueStatusType;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueQuery;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueSeverityQuery;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueStatusQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;

public interface InvrEquipmentsIssuesModule {

    InvrEquipmentIssue addEquipmentIssue(InvrEquipmentIssue e);

    InvrEquipmentIssue updateEquipmentIssue(InvrEquipmentIssue e);

    /**
     * The strategy is chosen per call here, and the outcome comes back only as a boolean.
     */
    boolean removeEquipmentIssue(String id, RemoveStrategy strategy);

    /**
     * Unlike the single-id removal, this takes no RemoveStrategy. The result is keyed by id, so an
     * id repeated in the array yields a single map entry.
     */
    Map<String, Boolean> removeEquipmentIssues(String[] ids);

    /**
     * Ref lookups and entity lookups both return NOptional, so a missing match is carried in the
     * result value.
     */
    NOptional<InvrEquipmentIssueRef> findEquipmentIssueRefByName(String name);

    NOptional<InvrEquipmentIssueRef> findEquipmentIssueRefById(String id);

    NOptional<InvrEquipmentIssue> findEquipmentIssueById(String id);

    /**
     * Turns a ref obtained from the ref lookups or ref queries back into the full entity.
     */
    NOptional<InvrEquipmentIssue> findEquipmentIssueByRef(InvrEquipmentIssueRef ref);

    NOptional<InvrEquipmentIssue> findEquipmentIssueByName(String name);

    /**
     * One query type feeds three result forms: a list of refs, a list of entities, or an
     * AppPaginated page.
     */
    List<InvrEquipmentIssueRef> findEquipmentIssueRefsByQuery(InvrEquipmentIssueQuery query);

    List<InvrEquipmentIssue> findEquipmentIssuesByQuery(InvrEquipmentIssueQuery query);

    AppPaginated<InvrEquipmentIssue> findPaginatedEquipmentIssuesByQuery(InvrEquipmentIssueQuery query);

    /**
     * Statuses use the same operations as issues, with status-specific entity, ref and query
     * types.
     */
    InvrEquipmentIssueStatus addEquipmentIssueStatus(InvrEquipmentIssueStatus e);

    InvrEquipmentIssueStatus updateEquipmentIssueStatus(InvrEquipmentIssueStatus e);

    boolean removeEquipmentIssueStatus(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeEquipmentIssueStatuses(String[] ids);

    NOptional<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefByName(String name);

    NOptional<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefById(String id);

    NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusById(String id);

    NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusByRef(InvrEquipmentIssueStatusRef ref);

    NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusByName(String name);

    List<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefsByQuery(InvrEquipmentIssueStatusQuery query);

    List<InvrEquipmentIssueStatus> findEquipmentIssueStatusesByQuery(InvrEquipmentIssueStatusQuery query);

    AppPaginated<InvrEquipmentIssueStatus> findPaginatedEquipmentIssueStatusesByQuery(InvrEquipmentIssueStatusQuery query);
    /**
     * Takes only an id and a status type instead of a built entity, and wraps the status in
     * NCreated rather than returning it bare as addEquipmentIssueStatus does.
     */
    NCreated<InvrEquipmentIssueStatus> findOrCreateEquipmentIssueStatus(String id, InvrEquipmentIssueStatusType type);

    /**
     * Severities use the same operations as statuses, with severity-specific entity, ref, query
     * and type classes.
     */
    InvrEquipmentIssueSeverity addEquipmentIssueSeverity(InvrEquipmentIssueSeverity e);

    InvrEquipmentIssueSeverity updateEquipmentIssueSeverity(InvrEquipmentIssueSeverity e);

    boolean removeEquipmentIssueSeverity(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeEquipmentIssueSeverities(String[] ids);

    NOptional<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefByName(String name);

    NOptional<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefById(String id);

    NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityById(String id);

    NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByRef(InvrEquipmentIssueSeverityRef ref);

    NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByName(String name);

    List<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefsByQuery(InvrEquipmentIssueSeverityQuery query);

    List<InvrEquipmentIssueSeverity> findEquipmentIssueSeveritiesByQuery(InvrEquipmentIssueSeverityQuery query);

    AppPaginated<InvrEquipmentIssueSeverity> findPaginatedEquipmentIssueSeveritiesByQuery(InvrEquipmentIssueSeverityQuery query);
    /**
     * Severity counterpart of findOrCreateEquipmentIssueStatus: it takes an id and a severity type
     * and returns the severity inside NCreated.
     */
    NCreated<InvrEquipmentIssueSeverity> findOrCreateEquipmentIssueSeverity(String id, InvrEquipmentIssueSeverityType type);
}
