/*
 * Maps one document of the MongoDB collection EduInstitutionLoadConfig; Lombok generates
 * accessors, and equals, hashCode and toString also cover the fields inherited from
 * MongoAppHomeEntity.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.model.EduCourseTypeConfig;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduInstitutionLoadConfig")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoEduInstitutionLoadConfig extends MongoAppHomeEntity{
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    /**
     * A primitive int, so a stored document without this field reads back as 0, never null.
     */
    private int weeks;
    private List<EduCourseTypeConfig> courseTypes;

}
