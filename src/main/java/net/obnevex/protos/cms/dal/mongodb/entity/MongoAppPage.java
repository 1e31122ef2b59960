/*
 * Maps a page to the MongoDB "AppPage" collection, holding a disposition reference and a URL name
 * on top of the inherited entity fields, which Lombok includes in equality, hashing and toString.
 */
package net.obnevex.protos.cms.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.Document;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data

@Document("AppPage")
@CompoundIndexes({
        // Ascending index on the embedded reference's _id supports queries that filter pages by
        // disposition.
        @CompoundIndex(name = "disposition", def = "{ 'disposition._id': 1 }"),
})
public class MongoAppPage
        extends MongoAppEntity{
    // Stored as an embedded reference whose _id the index above keys on.
    private AppArticleDispositionRef disposition;
    private String urlName;
}
