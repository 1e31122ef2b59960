/*
 * Maps one certification record to the EduCertification MongoDB collection, adding issuer, level,
 * identifier, link and validity dates to the inherited home-entity fields; Lombok generates
 * accessors, equality and toString from them.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("EduCertification")
public class MongoEduCertification extends MongoAppHomeEntity {

    private AppInstitutionRef issuedBy;
    private String url;
    private String certificationId;
    private EduCertificationLevelRef level;
    private LocalDate issuedDate;
    /**
     * Holds only a calendar day with no time of day or zone, matching issuedDate.
     */
    private LocalDate expirationDate;
}
