package net.obnevex.protos.tracker.dal.mongodb.entity;

import java.time.Instant;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.HttpInfo;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("TrackerClick")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Generated
public class MongoTrackerClick extends MongoAppEntity {
    private String folder;
    private String path;
    private Instant from;
    private Instant to;
    private HttpInfo http;
    private Map<String, String> parameters;
    private Long count;
}
