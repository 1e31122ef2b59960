/*
 * MongoDB document form of AppArticle, stored in the AppArticle collection. The disposition
 * reference and the file list are kept as nested values beside the MongoAppEntity fields.
 */
package net.obnevex.protos.cms.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.extensions.share.infra.FsContentFile;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.Document;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@Document("AppArticle")
@CompoundIndexes({
        // Ascending index on the nested disposition._id, so finding the articles filed under one
        // disposition does not scan the whole collection.
        @CompoundIndex(name = "disposition", def = "{ 'disposition._id': 1 }"),
})
public class MongoAppArticle extends MongoAppEntity {
    private AppArticleDispositionRef disposition;
    private List<FsContentFile> files;
}
