/*
 * Declares the service contract for equipment borrows and for two related kinds of record: borrow
 * statuses and borrow workflows. All three kinds get the same operations: add, update, single and
 * bulk removal, lookup by name, id or reference, and query in three result shapes. Lookups return
 * NOptional wrappers, so callers test for presence instead of comparing with null. Statuses and
 * workflows also offer a find-or-create entry point, which borrows lack.
 */
package net.obnevex.protos.stock.equipments.borrow.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrow;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowStatus;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowWorkflow;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowStatusType;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowStatusQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowWorkflowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowRef;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowWorkflowRef;

public interface InvrEquipmentsBorrowModule {


    InvrEquipmentBorrow addBorrow(InvrEquipmentBorrow borrow);

    InvrEquipmentBorrow updateBorrow(InvrEquipmentBorrow borrow);

    /**
     * Removing one borrow takes a RemoveStrategy that chooses how the removal is done, and the
     * outcome is reported as a single boolean.
     */
    boolean removeBorrow(String id, RemoveStrategy strategy);

    /**
     * Bulk removal takes an array of ids but no RemoveStrategy, and reports its outcome as a
     * String-to-Boolean map rather than one flag.
     */
    Map<String, Boolean> removeBorrows(String[] id);


    /**
     * Ref lookups return an InvrEquipmentBorrowRef instead of the full entity; findBorrowByRef
     * below takes such a reference back to the full InvrEquipmentBorrow.
     */
    NOptional<InvrEquipmentBorrowRef> findBorrowRefByName(String name);

    NOptional<InvrEquipmentBorrowRef> findBorrowRefById(String id);

    NOptional<InvrEquipmentBorrow> findBorrowById(String id);

    NOptional<InvrEquipmentBorrow> findBorrowByRef(InvrEquipmentBorrowRef ref);

    NOptional<InvrEquipmentBorrow> findBorrowByName(String name);

    /**
     * The same InvrEquipmentBorrowQuery can be run three ways: as a list of references, as a list
     * of full borrows, or as an AppPaginated result of borrows.
     */
    List<InvrEquipmentBorrowRef> findBorrowRefsByQuery(InvrEquipmentBorrowQuery query);

    List<InvrEquipmentBorrow> findBorrowsByQuery(InvrEquipmentBorrowQuery query);

    AppPaginated<InvrEquipmentBorrow> findPaginatedBorrowsByQuery(InvrEquipmentBorrowQuery query);
    /**
     * Status operations mirror the borrow ones above, with InvrEquipmentBorrowStatus types in
     * place of the borrow types.
     */
    InvrEquipmentBorrowStatus addBorrowStatus(InvrEquipmentBorrowStatus status);

    InvrEquipmentBorrowStatus updateBorrowStatus(InvrEquipmentBorrowStatus status);

    boolean removeBorrowStatus(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeBorrowStatuses(String[] id);


    NOptional<InvrEquipmentBorrowStatusRef> findBorrowStatusRefByName(String name);

    NOptional<InvrEquipmentBorrowStatusRef> findBorrowStatusRefById(String id);

    NOptional<InvrEquipmentBorrowStatus> findBorrowStatusById(String id);

    NOptional<InvrEquipmentBorrowStatus> findBorrowStatusByRef(InvrEquipmentBorrowStatusRef ref);

    NOptional<InvrEquipmentBorrowStatus> findBorrowStatusByName(String name);

    List<InvrEquipmentBorrowStatusRef> findBorrowStatusRefsByQuery(InvrEquipmentBorrowStatusQuery query);

    List<InvrEquipmentBorrowStatus> findBorrowStatusesByQuery(InvrEquipmentBorrowStatusQuery query);

    AppPaginated<InvrEquipmentBorrowStatus> findPaginatedBorrowStatusesByQuery(InvrEquipmentBorrowStatusQuery query);
    /**
     * Unlike the other lookups, this takes a name plus an InvrEquipmentBorrowStatusType and wraps
     * its result in NCreated rather than NOptional.
     */
    NCreated<InvrEquipmentBorrowStatus> findOrCreateBorrowStatus(String name, InvrEquipmentBorrowStatusType type);

    /**
     * Workflow operations follow the same pattern again, this time for
     * InvrEquipmentBorrowWorkflow.
     */
    InvrEquipmentBorrowWorkflow addBorrowWorkflow(InvrEquipmentBorrowWorkflow workflow);

    InvrEquipmentBorrowWorkflow updateBorrowWorkflow(InvrEquipmentBorrowWorkflow workflow);

    boolean removeBorrowWorkflow(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeBorrowWorkflows(String[] id);


    NOptional<InvrEquipmentBorrowWorkflowRef> findBorrowWorkflowRefByName(String name);

    NOptional<InvrEquipmentBorrowWorkflowRef> findBorrowWorkflowRefById(String id);

    NOptional<InvrEquipmentBorrowWorkflow> findBorrowWorkflowById(String id);

    NOptional<InvrEquipmentBorrowWorkflow> findBorrowWorkflowByRef(InvrEquipmentBorrowWorkflowRef ref);

    NOptional<InvrEquipmentBorrowWorkflow> findBorrowWorkflowByName(String name);

    List<InvrEquipmentBorrowWorkflowRef> findBorrowWorkflowRefsByQuery(InvrEquipmentBorrowWorkflowQuery query);

    List<InvrEquipmentBorrowWorkflow> findBorrowWorkflowsByQuery(InvrEquipmentBorrowWorkflowQuery query);

    AppPaginated<InvrEquipmentBorrowWorkflow> findPaginatedBorrowWorkflowsByQuery(InvrEquipmentBorrowWorkflowQuery query);
    /**
     * The workflow find-or-create takes only a name, with no type argument as the status version
     * has.
     */
    NCreated<InvrEquipmentBorrowWorkflow> findOrCreateBorrowWorkflow(String name);
}
