package net.obnevex.protos.modules.files.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "FsClassifier")
@Generated
@CompoundIndexes({
        @CompoundIndex(name = "drive", def = "{ 'drive._id': 1 }")
})
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoFsClassifier extends MongoAppTreeEntity {
    private FsDriveRef drive;

    @Indexed()
    private String type;

    private String pattern;
    @Indexed()
    private boolean userReadOnly;
}
