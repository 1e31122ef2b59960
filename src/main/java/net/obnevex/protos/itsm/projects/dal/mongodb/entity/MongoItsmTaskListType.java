package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmTaskListType")
@Generated
public class MongoItsmTaskListType extends MongoAppTreeNameEntity {

}
