package net.obnevex.protos.suppliers.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierTypeRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierTypeQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Suppliers")
@Generated
@AppEntityService(entityType = InvcSupplierType.class)
public class InvcSupplierTypeService {

    @Autowired
    private InvcSupplierTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

            public InvcSupplierType addSupplierType(InvcSupplierType value) {
            repo.addWithTrace(value);
            return value;
        }

        public InvcSupplierType updateSupplierType(InvcSupplierType value) {
            repo.updateWithTrace(value);
            return value;
        }

        public boolean removeSupplierType(String id, RemoveStrategy removeStrategy) {
            return entityManager.removeWithTrace(findSupplierTypeById(id).get(), removeStrategy, repo);
        }

        public Map<String, Boolean> removeSupplierTypes(String[] ids) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            // make sure every id exists before removing any of them
            for (String id : ids) {
                findSupplierTypeById(id).get();
            }
            for (String id : ids) {
                result.put(id, removeSupplierType(id, RemoveStrategy.DEFAULT));
            }
            return result;
        }
    
            public NOptional<InvcSupplierTypeRef> findSupplierTypeRefByName(String name) {
                return findSupplierTypeByName(name).map(InvcSupplierType::toRef);
            }
        
    public NOptional<InvcSupplierTypeRef> findSupplierTypeRefById(String id) {
        return findSupplierTypeById(id).map(InvcSupplierType::toRef);
    }

    public NOptional<InvcSupplierType> findSupplierTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierType> findSupplierTypeByRef(InvcSupplierTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierType"));
        }
        return findSupplierTypeById(ref.getId());
    }

    public NOptional<InvcSupplierType> findSupplierTypeByName(String name) {
        return NOptional.ofNamedSingleton(findSupplierTypesByQuery(new InvcSupplierTypeQuery().whereName().is(name)), "supplierType " + name);
    }

    public List<InvcSupplierTypeRef> findSupplierTypeRefsByQuery(InvcSupplierTypeQuery query) {
        return findSupplierTypesByQuery(query).stream().map(InvcSupplierType::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplierType> findSupplierTypesByQuery(InvcSupplierTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierType> findPaginatedSupplierTypesByQuery(InvcSupplierTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

            // looks up by id first, then by name, and creates the type when neither matches
            public NCreated<InvcSupplierType> findOrCreateSupplierType(String idOrName) {
            return findSupplierTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findSupplierTypeByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcSupplierType item = new InvcSupplierType();
                    item.setName(idOrName);
                                item.setShortName(idOrName);
                                addSupplierType(item);
                            return NCreated.ofNew(item);
                        });
                }
            
    }
