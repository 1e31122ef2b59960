/*
 * Declares the service contract for three invoice lookup entities: piece statuses, payment
 * statuses and payment methods. Each entity gets the same set of operations: add, update, query
 * into a list, a paginated page or lightweight refs, single lookups by name or id, and removal of
 * one or many. Further methods convert refs back to full entities and find-or-create an entry from
 * a name plus a type. Single lookups return NOptional, so callers test for absence rather than
 * checking for null.
 */
package net.obnevex.protos.invoices.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;

public interface InvcInvoicesModule {
    // piece status

    InvcPieceStatus addPieceStatus(InvcPieceStatus o);

    /**
     * The list, paginated and ref queries for piece statuses all take the same
     * InvcPieceStatusQuery, so one query object can feed any of the three result shapes.
     */
    List<InvcPieceStatus> findPieceStatusesByQuery(InvcPieceStatusQuery query);

    AppPaginated<InvcPieceStatus> findPaginatedPieceStatusesByQuery(InvcPieceStatusQuery query);

    NOptional<InvcPieceStatus> findPieceStatusByName(String name);

    NOptional<InvcPieceStatus> findPieceStatusById(String name);

    /**
     * Returns InvcPieceStatusRef values instead of full InvcPieceStatus entities for the same
     * query.
     */
    List<InvcPieceStatusRef> findPieceStatusRefsByQuery(InvcPieceStatusQuery query);

    InvcPieceStatus updatePieceStatus(InvcPieceStatus o);

    /**
     * Single removal takes a RemoveStrategy, while the batch form below takes only ids and reports
     * through a String-to-Boolean map rather than one boolean.
     */
    boolean removePieceStatus(String id, RemoveStrategy options);

    Map<String, Boolean> removePieceStatuses(String[] ids);

    // payment status

    InvcPaymentStatus addPaymentStatus(InvcPaymentStatus o);

    List<InvcPaymentStatus> findPaymentStatusByQuery(InvcPaymentStatusQuery query);

    /**
     * Same query type as the list form, but the result is wrapped in AppPaginated.
     */
    AppPaginated<InvcPaymentStatus> findPaginatedPaymentStatusByQuery(InvcPaymentStatusQuery q);

    NOptional<InvcPaymentStatus> findPaymentStatusByName(String name);

    NOptional<InvcPaymentStatus> findPaymentStatusById(String id);

    List<InvcPaymentStatusRef> findPaymentStatusRefsByQuery(InvcPaymentStatusQuery query);

    InvcPaymentStatus updatePaymentStatus(InvcPaymentStatus o);

    boolean removePaymentStatus(String id, RemoveStrategy options);

    /**
     * Batch removal has no RemoveStrategy parameter, unlike removePaymentStatus above.
     */
    Map<String, Boolean> removePaymentStatuses(String[] ids);
    // payment method


    InvcPaymentMethod addPaymentMethod(InvcPaymentMethod o);

    List<InvcPaymentMethod> findPaymentMethodsByQuery(InvcPaymentMethodQuery query);

    AppPaginated<InvcPaymentMethod> findPaginatedPaymentMethodsByQuery(InvcPaymentMethodQuery query);

    NOptional<InvcPaymentMethod> findPaymentMethodByName(String name);

    NOptional<InvcPaymentMethod> findPaymentMethodById(String id);

    InvcPaymentMethod updatePaymentMethod(InvcPaymentMethod o);

    boolean removePaymentMethod(String id, RemoveStrategy options);

    Map<String, Boolean> removePaymentMethods(String[] ids);


    /**
     * Ref lookups for payment methods mirror the entity lookups above, returning
     * InvcPaymentMethodRef by query, name or id.
     */
    List<InvcPaymentMethodRef> findPaymentMethodRefsByQuery(InvcPaymentMethodQuery query);

    NOptional<InvcPaymentMethodRef> findPaymentMethodRefByName(String name);

    NOptional<InvcPaymentMethodRef> findPaymentMethodRefById(String id);

    /**
     * Resolves a ref back to its full entity, wrapped in NOptional.
     */
    NOptional<InvcPaymentMethod> findPaymentMethodByRef(InvcPaymentMethodRef id);

    /**
     * Returns NCreated rather than NOptional, and takes an InvcPaymentMethodType alongside the
     * name.
     */
    NCreated<InvcPaymentMethod> findOrCreatePaymentMethod(String name, InvcPaymentMethodType type);

    // piece status

    NOptional<InvcPieceStatusRef> findPieceStatusRefByName(String name);

    NOptional<InvcPieceStatusRef> findPieceStatusRefById(String id);

    /**
     * Each status kind has the same ref conversions: lookup by name or id, and resolve a ref to
     * its entity.
     */
    NOptional<InvcPieceStatus> findPieceStatusByRef(InvcPieceStatusRef ref);

    NOptional<InvcPaymentStatusRef> findPaymentStatusRefByName(String name);

    NOptional<InvcPaymentStatusRef> findPaymentStatusRefById(String id);

    NOptional<InvcPaymentStatus> findPaymentStatusByRef(InvcPaymentStatusRef ref);

    NCreated<InvcPaymentStatus> findOrCreatePaymentStatus(String name, InvcPaymentStatusType type);

    /**
     * Find-or-create for statuses follows the payment method form, pairing a name with its status
     * type enum.
     */
    NCreated<InvcPieceStatus> findOrCreatePieceStatus(String name, InvcPieceStatusType type);

    /**
     * Takes a payment status ref and returns its InvcPaymentStatusType as an NOptional.
     */
    NOptional<InvcPaymentStatusType> findStatusType(InvcPaymentStatusRef status);
}
