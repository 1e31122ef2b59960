/*
 * Persistent certification record with issuer, link, identifier, level and validity dates, which
 * converts itself to an EduCertificationRef.
 */
package net.obnevex.protos.edu.infra.entity;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;

@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class EduCertification extends AppHomeEntity {

    @Summary
    private AppInstitutionRef issuedBy;
    @Summary
    private String url;
    @Summary
    private String certificationId;

    @Summary
    private EduCertificationLevelRef level;

    /**
     * Nothing here checks the expiration date against the issued date, and either one stays null
     * until it is set.
     */
    private LocalDate issuedDate;
    private LocalDate expirationDate;

    public EduCertification() {
    }


    /**
     * Builds the reference through EduCertificationRef.of from this entity, so the ref type
     * decides which fields are carried over.
     */
    @Override
    public EduCertificationRef toRef() {
        return EduCertificationRef.of(this);
    }

}
