/*
 * Maps one file or folder record to the MongoDB "FsFileInfo" collection; Lombok's equality and
 * toString include the base entity's fields. The file-info repository filters on these field
 * names, so renaming one changes its queries.
 */
package net.obnevex.protos.modules.files.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.infra.model.FsFileEntry;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "FsFileInfo")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoFsFileInfo extends MongoAppEntity {

    /**
     * Queried element by element with elemMatch, so a single entry must satisfy every entry
     * condition at once.
     */
    private FsFileEntry[] entries;
    private FsFileContent content;
    private boolean folder;
    private boolean hideFolderIfEmpty;
    private boolean broken;
    private AppPermissionsInfo permissions;
    private AppProperty[] properties;

    public MongoFsFileInfo() {
    }
}
