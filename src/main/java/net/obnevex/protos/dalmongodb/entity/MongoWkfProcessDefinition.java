package net.obnevex.protos.dalmongodb.entity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfStartMethod;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document(value = "WkfProcessDefinition")
@Generated
public class MongoWkfProcessDefinition extends MongoAppHomeEntity {
    @Field("wkfProcessName")
    private String name;
    @Field("wkfProcessXml")
    private String xml;
    @Field("draft")
    private boolean draft;
    @Field("wkfProcessVersion")
    private int version;
    @Field("tenantId")
    private String tenant;
    @Field("deploymentDate")
    private Date deploymentDate;
    @Field("deploymentId")
    private String deploymentId;
    @Field("startMethod")
    private WkfStartMethod startMethod;
    @Field("archived")
    private boolean archived;
}
