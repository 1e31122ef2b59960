/*
 * Declares the service contract of an inventory module, covering four record kinds (product
 * stores, movement operations, movement pieces and movements) plus reading and writing the module
 * configuration. Every kind has the same set of calls: add and update return the entity, single
 * removal takes an id and a RemoveStrategy, bulk removal takes an id array, finders return
 * NOptional by id, name or ref, and query methods return lists, ref lists or AppPaginated pages.
 * Each kind also has a findOrCreate call returning NCreated, but the keys differ by kind.
 */
package net.obnevex.protos.inventory.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;
import net.obnevex.protos.inventory.infra.entity.InvrMovementPiece;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.infra.model.InvrInventoryConfigModel;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.query.InvrMovementOpQuery;
import net.obnevex.protos.inventory.infra.query.InvrMovementPieceQuery;
import net.obnevex.protos.inventory.infra.query.InvrMovementQuery;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

public interface InvrInventoryModule {

    InvrProductStore addProductStore(InvrProductStore productStore);

    InvrProductStore updateProductStore(InvrProductStore productStore);

    /**
     * The RemoveStrategy argument is passed per call, so the same id can be removed in different
     * ways depending on the caller's choice.
     */
    boolean removeProductStore(String id, RemoveStrategy removeStrategy);

    /**
     * Unlike the single-id form, this bulk form takes no RemoveStrategy, and it reports results as
     * a String-to-Boolean map rather than one boolean.
     */
    Map<String, Boolean> removeProductStores(String[] ids);

    NOptional<InvrProductStore> findProductStoreById(String id);

    NOptional<InvrProductStore> findProductStoreByName(String name);


    List<InvrProductStore> findProductStoresByQuery(InvrProductStoreQuery query);

    /**
     * Takes the same query type as the list form but returns an AppPaginated result instead of a
     * plain List.
     */
    AppPaginated<InvrProductStore> findPaginatedProductStoresByQuery(InvrProductStoreQuery query);

    /**
     * Returns InvrProductStoreRef values, the type that findProductStoreByRef accepts, so each
     * result can be resolved to a full entity.
     */
    List<InvrProductStoreRef> findProductStoreRefsByQuery(InvrProductStoreQuery query);


    InvrMovementOp addMovementOp(InvrMovementOp movementOp);

    InvrMovementOp updateMovementOp(InvrMovementOp movementOp);

    boolean removeMovementOp(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeMovementOps(String[] ids);

    /**
     * Ref lookups by name and id sit beside the entity lookups below, so callers can choose a ref
     * or a full InvrMovementOp for the same key.
     */
    NOptional<InvrMovementOpRef> findMovementOpRefByName(String name);

    NOptional<InvrMovementOpRef> findMovementOpRefById(String id);

    NOptional<InvrMovementOp> findMovementOpById(String id);

    NOptional<InvrMovementOp> findMovementOpByRef(InvrMovementOpRef ref);

    NOptional<InvrMovementOp> findMovementOpByName(String name);


    List<InvrMovementOpRef> findMovementOpRefsByQuery(InvrMovementOpQuery query);

    List<InvrMovementOp> findMovementOpsByQuery(InvrMovementOpQuery query);

    AppPaginated<InvrMovementOp> findPaginatedMovementOpsByQuery(InvrMovementOpQuery query);

    /**
     * Unlike the piece and movement variants, this one also needs an InvrMovementOpType, so
     * callers must supply a type even when the op may already exist.
     */
    NCreated<InvrMovementOp> findOrCreateMovementOp(String name, InvrMovementOpType type);

    InvrMovementPiece addMovementPiece(InvrMovementPiece movementPiece);

    InvrMovementPiece updateMovementPiece(InvrMovementPiece movementPiece);

    boolean removeMovementPiece(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeMovementPieces(String[] ids);

    NOptional<InvrMovementPieceRef> findMovementPieceRefByName(String name);

    NOptional<InvrMovementPieceRef> findMovementPieceRefById(String id);

    NOptional<InvrMovementPiece> findMovementPieceById(String id);

    NOptional<InvrMovementPiece> findMovementPieceByRef(InvrMovementPieceRef ref);

    NOptional<InvrMovementPiece> findMovementPieceByName(String name);


    List<InvrMovementPieceRef> findMovementPieceRefsByQuery(InvrMovementPieceQuery query);

    List<InvrMovementPiece> findMovementPiecesByQuery(InvrMovementPieceQuery query);

    AppPaginated<InvrMovementPiece> findPaginatedMovementPiecesByQuery(InvrMovementPieceQuery query);

    /**
     * Keyed on the name alone, with no type argument.
     */
    NCreated<InvrMovementPiece> findOrCreateMovementPiece(String name);

    InvrMovement addMovement(InvrMovement movement);

    InvrMovement updateMovement(InvrMovement movement);

    boolean removeMovement(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeMovements(String[] ids);

    NOptional<InvrMovementRef> findMovementRefByName(String name);

    NOptional<InvrMovementRef> findMovementRefById(String id);

    NOptional<InvrMovement> findMovementById(String id);

    NOptional<InvrMovement> findMovementByRef(InvrMovementRef ref);

    NOptional<InvrMovement> findMovementByName(String name);


    List<InvrMovementRef> findMovementRefsByQuery(InvrMovementQuery query);

    List<InvrMovement> findMovementsByQuery(InvrMovementQuery query);

    AppPaginated<InvrMovement> findPaginatedMovementsByQuery(InvrMovementQuery query);

    /**
     * Same name-only key as findOrCreateMovementPiece.
     */
    NCreated<InvrMovement> findOrCreateMovement(String name);

    /**
     * These product store ref lookups mirror the ref lookups of the other three kinds.
     */
    NOptional<InvrProductStoreRef> findProductStoreRefByName(String name);

    NOptional<InvrProductStoreRef> findProductStoreRefById(String id);

    NOptional<InvrProductStore> findProductStoreByRef(InvrProductStoreRef productStoreRef);

    InvrInventoryConfigModel updateModuleConfig(InvrInventoryConfigModel config);

    /**
     * Takes no argument, so callers cannot select among configurations through this interface.
     */
    InvrInventoryConfigModel findModuleConfig();

    /**
     * Keyed on a product ref and a store ref rather than on a name, unlike every other
     * findOrCreate method here.
     */
    NCreated<InvrProductStore> findOrCreateProductStore(InvrProductRef product, InvrStoreRef store);
}
