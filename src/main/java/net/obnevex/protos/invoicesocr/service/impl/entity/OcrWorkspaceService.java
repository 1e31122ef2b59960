package net.obnevex.protos.invoicesocr.service.impl.entity;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrWorkspaceRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrWorkspaceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("InvoicesOcr")
@AppEntityService(entityType = FncOcrWorkspace.class)
public class OcrWorkspaceService {

    @Autowired
    private FncOcrWorkspaceRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FncOcrWorkspace addDocumentWorkspace(FncOcrWorkspace value) {
        value.setName(AppPrincipal.of().getName());
        entityManager.addWithTrace(value, repo);
        return value;
    }

    public FncOcrWorkspace updateDocumentWorkspace(FncOcrWorkspace value) {
        entityManager.updateWithTrace(value, repo);
        return value;
    }

    public NOptional<FncOcrWorkspace> findDocumentWorkspaceById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("DocumentWorkspace"));
        }
        return repo.findById(id);
    }

    public NOptional<FncOcrWorkspaceRef> findDocumentWorkspaceRefById(String id) {
        return findDocumentWorkspaceById(id).map(FncOcrWorkspace::toRef);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncOcrWorkspace> findDocumentWorkspaceByRef(FncOcrWorkspaceRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("DocumentWorkspace"));
        }
        return findDocumentWorkspaceById(ref.getId());
    }

    public NOptional<FncOcrWorkspace> findDocumentWorkspaceByName(String name) {
        return NOptional.ofNamedSingleton(findDocumentWorkspacesByQuery(new FncOcrWorkspaceQuery().whereName().is(name)), "DocumentWorkspace " + name);
    }

    public List<FncOcrWorkspaceRef> findDocumentWorkspaceRefsByQuery(FncOcrWorkspaceQuery query) {
        return findDocumentWorkspacesByQuery(query).stream().map(FncOcrWorkspace::toRef).collect(Collectors.toList());
    }

    public List<FncOcrWorkspace> findDocumentWorkspacesByQuery(FncOcrWorkspaceQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncOcrWorkspace> findPaginatedDocumentWorkspacesByQuery(FncOcrWorkspaceQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
