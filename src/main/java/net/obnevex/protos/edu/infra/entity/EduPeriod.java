/*
 * Holds one period of the Edu module as a tree-homed entity: its institution, its type, start and
 * end instants, and a few display flags. Lombok's @Data supplies the accessors and equality, and
 * callSuper makes inherited state part of equals and hashCode. Other entities point at a period
 * through the reference built by toRef rather than holding the entity itself.
 */
package net.obnevex.protos.edu.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel(value = "Edu")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class EduPeriod extends AppTreeHomeEntity {

    public EduPeriod() {
    }

    @QueryField
    @UniqueNameParam
    @UniqueNameDiscriminant
    private AppInstitutionRef institution;
    /**
     * New periods start navigable, writable and unselected until a setter changes these flags.
     */
    private boolean navigable = true;
    private boolean readOnly = false;
    private boolean selected = false;
    private String snapshotName;
    private EduPeriodTypeRef periodType;
    @InstantAsLocalDate
    private Instant from;
    @InstantAsLocalDate
    private Instant to;

    @Override
    public EduPeriodRef toRef() {
        return EduPeriodRef.of(this);
    }

    /**
     * Replaces the Lombok-generated toString with the id alone, so log output shows only the key;
     * a null id prints as the text null.
     */
    @Override
    public String toString() {
        return String.valueOf(getId());
    }
}
