package net.obnevex.protos.modules.files.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "FsDrive")
@Generated
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoFsDrive extends MongoAppTreeEntity {

}
