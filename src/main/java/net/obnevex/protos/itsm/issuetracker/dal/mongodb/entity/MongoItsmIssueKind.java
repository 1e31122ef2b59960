package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueKind")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoItsmIssueKind extends MongoAppTreeNameEntity {
    private ItsmIssueTypeRef issueType;
}
