/*
 * Records a document's tree position by parent, ancestors and paths; each field is indexed, and
 * Lombok generates the accessors.
 */
package net.obnevex.protos.core.dal.mongodb.model;

import java.util.List;

import lombok.Data;

import org.springframework.data.mongodb.core.index.Indexed;

@Data
public class MongoAppHierarchyInfo {

    @Indexed
    private List<String> ancestorIds;
    @Indexed
    private String parentId;
    @Indexed
    private String path;
    @Indexed
    private String parentPath;
}
