package net.obnevex.protos.edu.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduPeriod")
@Generated
@NoArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class MongoEduPeriod extends MongoAppTreeHomeEntity {

    private AppInstitutionRef institution;
    private boolean navigable;
    private boolean readOnly;
    private boolean selected;
    private String snapshotName;
    private EduPeriodTypeRef periodType;
    private Instant from;
    private Instant to;

}
