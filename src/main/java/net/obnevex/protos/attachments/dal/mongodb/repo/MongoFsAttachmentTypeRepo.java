/*
 * Spring repository for attachment types in MongoDB, built on the generic base class once it is
 * given the domain, reference, query and Mongo entity classes. The only override is query
 * building, which accepts a null query.
 */
package net.obnevex.protos.attachments.dal.mongodb.repo;

import net.obnevex.protos.modules.attachments.dal.api.FsAttachmentTypeRepo;
import net.obnevex.protos.attachments.dal.mongodb.entity.MongoFsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;

import org.springframework.stereotype.Repository;

@Repository
public class MongoFsAttachmentTypeRepo extends MongoRepoBase<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery, MongoFsAttachmentType>
        implements FsAttachmentTypeRepo {
    public MongoFsAttachmentTypeRepo() {
        // The class objects follow the order of the generic parameters: domain type, reference,
        // query, then Mongo entity.
        super(FsAttachmentType.class, FsAttachmentTypeRef.class, FsAttachmentTypeQuery.class, MongoFsAttachmentType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery, MongoFsAttachmentType> queryBuilder(FsAttachmentTypeQuery q) {
        // A null query is replaced with a new default FsAttachmentTypeQuery, so the base builder
        // always receives an instance.
        if(q==null){
            q=new FsAttachmentTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
