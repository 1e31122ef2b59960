package net.obnevex.protos.inventory.service.impl;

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
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;
import net.obnevex.protos.inventory.infra.entity.InvrMovementPiece;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.infra.model.InvrInventoryConfigModel;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.model.InvrProductStoreMapping;
import net.obnevex.protos.inventory.infra.query.InvrMovementOpQuery;
import net.obnevex.protos.inventory.infra.query.InvrMovementPieceQuery;
import net.obnevex.protos.inventory.infra.query.InvrMovementQuery;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;
import net.obnevex.protos.inventory.service.api.InvrInventoryModule;
import net.obnevex.protos.inventory.service.impl.business.InvrInventoryBusiness;
import net.obnevex.protos.inventory.service.impl.entity.InvrInventoryConfigModuleService;
import net.obnevex.protos.inventory.service.impl.entity.InvrMovementOpService;
import net.obnevex.protos.inventory.service.impl.entity.InvrMovementPieceService;
import net.obnevex.protos.inventory.service.impl.entity.InvrMovementService;
import net.obnevex.protos.inventory.service.impl.entity.InvrProductStoreService;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "Inventory",dependencies = "Products",prefix = "Invr",moduleType = AppModuleType.MAIN)
@PulledUp
public class InvrInventoryModuleImpl implements InvrInventoryModule {


    @Autowired
    private InvrMovementOpService movementOpService;

    @Autowired
    private InvrMovementPieceService movementPieceService;

    @Autowired
    private InvrMovementService movementService;

    @Autowired
    private InvrProductStoreService productStoreService;

    @Autowired
    private InvrInventoryConfigModuleService configModuleService;

    @Autowired
    private InvrInventoryBusiness inventoryBusiness;

    @Generated
    public InvrMovementOp addMovementOp(InvrMovementOp movementOp) {
        return movementOpService.addMovementOp(movementOp);
    }

    @Generated
    public InvrMovementOp updateMovementOp(InvrMovementOp movementOp) {
        return movementOpService.updateMovementOp(movementOp);
    }

    @Generated
    public boolean removeMovementOp(String id, RemoveStrategy removeStrategy) {
        return movementOpService.removeMovementOp(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeMovementOps(String[] ids) {
        return movementOpService.removeMovementOps(ids);
    }

    @Generated
    public NOptional<InvrMovementOpRef> findMovementOpRefByName(String name) {
        return movementOpService.findMovementOpRefByName(name);
    }

    @Generated
    public NOptional<InvrMovementOpRef> findMovementOpRefById(String id) {
        return movementOpService.findMovementOpRefById(id);
    }

    @Generated
    public NOptional<InvrMovementOp> findMovementOpById(String id) {
        return movementOpService.findMovementOpById(id);
    }
    @Override
    @Generated
    public NOptional<InvrMovementOp> findMovementOpByRef(InvrMovementOpRef ref) {
        return movementOpService.findMovementOpByRef(ref);
    }

    @Generated
    public NOptional<InvrMovementOp> findMovementOpByName(String name) {
        return movementOpService.findMovementOpByName(name);
    }

    @Generated
    public List<InvrMovementOpRef> findMovementOpRefsByQuery(InvrMovementOpQuery query) {
        return movementOpService.findMovementOpRefsByQuery(query);
    }

    @Generated
    public List<InvrMovementOp> findMovementOpsByQuery(InvrMovementOpQuery query) {
        return movementOpService.findMovementOpsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrMovementOp> findPaginatedMovementOpsByQuery(InvrMovementOpQuery query) {
        return movementOpService.findPaginatedMovementOpsByQuery(query);
    }

    @Generated
    public NCreated<InvrMovementOp> findOrCreateMovementOp(String idOrName, InvrMovementOpType type) {
        return movementOpService.findOrCreateMovementOp(idOrName, type);
    }

    @Generated
    public InvrMovementPiece addMovementPiece(InvrMovementPiece movementPiece) {
        return movementPieceService.addMovementPiece(movementPiece);
    }

    @Generated
    public InvrMovementPiece updateMovementPiece(InvrMovementPiece movementPiece) {
        return movementPieceService.updateMovementPiece(movementPiece);
    }

    @Generated
    public boolean removeMovementPiece(String id, RemoveStrategy removeStrategy) {
        return movementPieceService.removeMovementPiece(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeMovementPieces(String[] ids) {
        return movementPieceService.removeMovementPieces(ids);
    }

    @Generated
    public NOptional<InvrMovementPieceRef> findMovementPieceRefByName(String name) {
        return movementPieceService.findMovementPieceRefByName(name);
    }

    @Generated
    public NOptional<InvrMovementPieceRef> findMovementPieceRefById(String id) {
        return movementPieceService.findMovementPieceRefById(id);
    }

    @Generated
    public NOptional<InvrMovementPiece> findMovementPieceById(String id) {
        return movementPieceService.findMovementPieceById(id);
    }
    @Generated
    public NOptional<InvrMovementPiece> findMovementPieceByRef(InvrMovementPieceRef ref) {
        return movementPieceService.findMovementPieceByRef(ref);
    }

    @Generated
    public NOptional<InvrMovementPiece> findMovementPieceByName(String name) {
        return movementPieceService.findMovementPieceByName(name);
    }

    @Generated
    public List<InvrMovementPieceRef> findMovementPieceRefsByQuery(InvrMovementPieceQuery query) {
        return movementPieceService.findMovementPieceRefsByQuery(query);
    }

    @Generated
    public List<InvrMovementPiece> findMovementPiecesByQuery(InvrMovementPieceQuery query) {
        return movementPieceService.findMovementPiecesByQuery(query);
    }

    @Generated
    public AppPaginated<InvrMovementPiece> findPaginatedMovementPiecesByQuery(InvrMovementPieceQuery query) {
        return movementPieceService.findPaginatedMovementPiecesByQuery(query);
    }

    @Generated
    public NCreated<InvrMovementPiece> findOrCreateMovementPiece(String idOrName) {
        return movementPieceService.findOrCreateMovementPiece(idOrName);
    }

    @Generated
    public InvrMovement addMovement(InvrMovement movement) {
        return movementService.addMovement(movement);
    }

    @Generated
    public InvrMovement updateMovement(InvrMovement movement) {
        return movementService.updateMovement(movement);
    }

    @Generated
    public boolean removeMovement(String id, RemoveStrategy removeStrategy) {
        return movementService.removeMovement(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeMovements(String[] ids) {
        return movementService.removeMovements(ids);
    }

    @Generated
    public NOptional<InvrMovementRef> findMovementRefByName(String name) {
        return movementService.findMovementRefByName(name);
    }

    @Generated
    public NOptional<InvrMovementRef> findMovementRefById(String id) {
        return movementService.findMovementRefById(id);
    }

    @Generated
    public NOptional<InvrMovement> findMovementById(String id) {
        return movementService.findMovementById(id);
    }

    @Generated
    public NOptional<InvrMovement> findMovementByRef(InvrMovementRef ref) {
        return movementService.findMovementByRef(ref);
    }

    @Generated
    public NOptional<InvrMovement> findMovementByName(String name) {
        return movementService.findMovementByName(name);
    }

    @Generated
    public List<InvrMovementRef> findMovementRefsByQuery(InvrMovementQuery query) {
        return movementService.findMovementRefsByQuery(query);
    }

    @Generated
    public List<InvrMovement> findMovementsByQuery(InvrMovementQuery query) {
        return movementService.findMovementsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrMovement> findPaginatedMovementsByQuery(InvrMovementQuery query) {
        return movementService.findPaginatedMovementsByQuery(query);
    }

    @Generated
    public NCreated<InvrMovement> findOrCreateMovement(String idOrName) {
        return movementService.findOrCreateMovement(idOrName);
    }

    @Generated
    public InvrProductStore addProductStore(InvrProductStore productStore) {
        return productStoreService.addProductStore(productStore);
    }

    @Override
    @Generated
    public InvrProductStore updateProductStore(InvrProductStore productStore) {
        return productStoreService.updateProductStore(productStore);
    }

    @Generated
    public boolean removeProductStore(String id, RemoveStrategy removeStrategy) {
        return productStoreService.removeProductStore(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeProductStores(String[] ids) {
        return productStoreService.removeProductStores(ids);
    }

    @Generated
    public NOptional<InvrProductStoreRef> findProductStoreRefByName(String name) {
        return productStoreService.findProductStoreRefByName(name);
    }

    @Generated
    public NOptional<InvrProductStoreRef> findProductStoreRefById(String id) {
        return productStoreService.findProductStoreRefById(id);
    }

    @Generated
    public NOptional<InvrProductStore> findProductStoreById(String id) {
        return productStoreService.findProductStoreById(id);
    }

    @Generated
    public NOptional<InvrProductStore> findProductStoreByRef(InvrProductStoreRef ref) {
        return productStoreService.findProductStoreByRef(ref);
    }

    @Generated
    public NOptional<InvrProductStore> findProductStoreByName(String name) {
        return productStoreService.findProductStoreByName(name);
    }

    @Generated
    public List<InvrProductStoreRef> findProductStoreRefsByQuery(InvrProductStoreQuery query) {
        return productStoreService.findProductStoreRefsByQuery(query);
    }

    @Generated
    public List<InvrProductStore> findProductStoresByQuery(InvrProductStoreQuery query) {
        return productStoreService.findProductStoresByQuery(query);
    }

    @Generated
    public AppPaginated<InvrProductStore> findPaginatedProductStoresByQuery(InvrProductStoreQuery query) {
        return productStoreService.findPaginatedProductStoresByQuery(query);
    }

    @Generated
    public InvrInventoryConfigModel updateModuleConfig(InvrInventoryConfigModel productConfig) {
        return configModuleService.updateModuleConfig(productConfig);
    }

    @Generated
    public InvrInventoryConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Override
    @Generated
    public NCreated<InvrProductStore> findOrCreateProductStore(InvrProductRef product, InvrStoreRef store) {
        return inventoryBusiness.findOrCreateProductStore(product,store);
    }

    @Generated
    public InvrStore updateStoreStoreMapping(InvrProductStoreMapping prod) {
        return inventoryBusiness.updateStoreStoreMapping(prod);
    }
}
