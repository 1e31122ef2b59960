package net.obnevex.protos.suppliers.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierUserRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierUser;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Suppliers")
@Generated
@AppEntityService(entityType = InvcSupplierUser.class)
public class InvcSupplierUserService {

    @Autowired
    private InvcSupplierUserRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private InvcSuppliersConfigModuleService configService;

            public InvcSupplierUser addSupplierUser(InvcSupplierUser value) {
            repo.addWithTrace(value);
            return value;
        }

        public InvcSupplierUser updateSupplierUser(InvcSupplierUser value) {
            repo.updateWithTrace(value);
            return value;
        }

        public boolean removeSupplierUser(String id, RemoveStrategy removeStrategy) {
            return entityManager.removeWithTrace(findSupplierUserById(id).get(), removeStrategy, repo);
        }

        public Map<String, Boolean> removeSupplierUsers(String[] ids) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            // make sure every id exists before removing any of them
            for (String id : ids) {
                findSupplierUserById(id).get();
            }
            for (String id : ids) {
                result.put(id, removeSupplierUser(id, RemoveStrategy.DEFAULT));
            }
            return result;
        }
    
            public NOptional<InvcSupplierUserRef> findSupplierUserRefByName(String name) {
                return findSupplierUserByName(name).map(InvcSupplierUser::toRef);
            }
        
    public NOptional<InvcSupplierUserRef> findUserRefById(String id) {
        return findSupplierUserById(id).map(InvcSupplierUser::toRef);
    }

    public NOptional<InvcSupplierUser> findSupplierUserById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierUser"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierUser> findSupplierUserByRef(InvcSupplierUserRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierUser"));
        }
        return findSupplierUserById(ref.getId());
    }

    public NOptional<InvcSupplierUser> findSupplierUserByName(String name) {
        return NOptional.ofNamedSingleton(findSupplierUsersByQuery(new InvcSupplierUserQuery().whereName().is(name)), "supplierUser " + name);
    }

    public List<InvcSupplierUserRef> findSupplierUserRefsByQuery(InvcSupplierUserQuery query) {
        return findSupplierUsersByQuery(query).stream().map(InvcSupplierUser::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplierUser> findSupplierUsersByQuery(InvcSupplierUserQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierUser> findPaginatedSupplierUsersByQuery(InvcSupplierUserQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    }
