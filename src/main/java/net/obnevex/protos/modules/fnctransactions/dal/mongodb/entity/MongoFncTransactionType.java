package net.obnevex.protos.modules.fnctransactions.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@NoArgsConstructor
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("FncTransactionType")
@Generated
public class MongoFncTransactionType extends MongoAppTreeEntity {
    private String photo;
}
