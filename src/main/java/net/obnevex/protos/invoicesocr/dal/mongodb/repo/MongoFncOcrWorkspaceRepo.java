/*
 * Spring-registered MongoDB repository for OCR workspaces; it adds nothing to the base class, so
 * its queries use the base builder unchanged, with no extra filter.
 */
package net.obnevex.protos.invoicesocr.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrWorkspaceRepo;
import net.obnevex.protos.invoicesocr.dal.mongodb.entity.MongoFncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrWorkspaceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoFncOcrWorkspaceRepo extends MongoRepoBase<FncOcrWorkspace, FncOcrWorkspaceRef, FncOcrWorkspaceQuery, MongoFncOcrWorkspace> implements FncOcrWorkspaceRepo {

    public MongoFncOcrWorkspaceRepo() {
        // These class tokens let the base class map between FncOcrWorkspace, its reference, its
        // query and the MongoFncOcrWorkspace document.
        super(FncOcrWorkspace.class, FncOcrWorkspaceRef.class, FncOcrWorkspaceQuery.class, MongoFncOcrWorkspace.class);
    }
}
