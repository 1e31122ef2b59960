package net.obnevex.protos.traces.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;

import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppTrace")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoAppTrace extends MongoAppMinimalEntity {
    private AppResourceMessage message;
    @Indexed
    private Instant date;
    private String module;
    private String action;
    private String objectName;
    private String objectId;
    private AppUserRef user;
    private AppTraceSeverity severity;
    private String ip;
}
