/*
 * Spring repository for attachment types that ties the domain type, its reference type and its
 * query type to the JPA entity through the generic base repository. Its one added behaviour swaps
 * a null query for a default-constructed one before the base class builds the query.
 */
package net.obnevex.protos.attachments.dal.jpa.repo;

import net.obnevex.protos.attachments.dal.api.FsAttachmentTypeRepo;
import net.obnevex.protos.attachments.dal.jpa.entity.JpaFsAttachmentType;
import net.obnevex.protos.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.attachments.infra.ref.FsAttachmentTypeRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFsAttachmentTypeRepo
        extends JpaAppEntityRepoBase<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery,
        JpaFsAttachmentType>
        implements FsAttachmentTypeRepo {
    public JpaFsAttachmentTypeRepo() {
        // The base needs these class objects because generic type arguments are erased at runtime.
        super(FsAttachmentType.class, FsAttachmentTypeRef.class, FsAttachmentTypeQuery.class, JpaFsAttachmentType.class);
    }

    @Override
    public JpaQueryBuilder<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery, JpaFsAttachmentType> queryBuilder(FsAttachmentTypeQuery q) {
        // This ensures the base builder never receives a null query.
        if(q==null){
            q=new FsAttachmentTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
