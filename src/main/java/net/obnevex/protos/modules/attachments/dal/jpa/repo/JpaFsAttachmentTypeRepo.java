/*
 * Spring repository that ties FsAttachmentType, its ref and query types, and the
 * JpaFsAttachmentType entity together through the shared base class, overriding only query
 * building so that a null query still produces a builder.
 */
package net.obnevex.protos.modules.attachments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.attachments.dal.api.FsAttachmentTypeRepo;
import net.obnevex.protos.modules.attachments.dal.jpa.entity.JpaFsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFsAttachmentTypeRepo extends JpaAppEntityRepoBase<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery, JpaFsAttachmentType>
        implements FsAttachmentTypeRepo {


    public JpaFsAttachmentTypeRepo() {
        // The class tokens are passed in the same order as the generic parameters, which lets the
        // base class use each type at runtime.
        super(FsAttachmentType.class, FsAttachmentTypeRef.class, FsAttachmentTypeQuery.class, JpaFsAttachmentType.class);
    }

    @Override
    public JpaQueryBuilder<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery, JpaFsAttachmentType> queryBuilder(FsAttachmentTypeQuery q) {
        // A null query becomes a default-constructed FsAttachmentTypeQuery, so the base builder
        // never receives null.
        if (q == null) {
            q = new FsAttachmentTypeQuery();
        }
        return super.queryBuilder(q);
    }

}
