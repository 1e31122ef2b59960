package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;

/**
 * Root of the stored documents: the id, assigned by MongoDB on insert when missing, and the tenant
 * that MongoMinimalQueryBuilder filters every non-global query on.
 */
@Data
public abstract class MongoAppMinimalEntity {
    @Id
    private String id;
    @Indexed
    private String tenant;
}
