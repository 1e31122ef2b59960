/*
 * Describes a department record that sits in a tree hierarchy inherited from AppTreeHomeEntity,
 * carries a reference to its department type and a list of properties, and converts itself to a
 * lightweight reference through toRef. Lombok supplies accessors, toString, equals and hashCode,
 * with equality also covering superclass fields.
 */
package net.obnevex.protos.institutions.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithProps;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@ForModule("Institutions")
@AppPersistentEntity(shortName = "Department")
@TypeScriptModel
@UniqueName
public class AppInstitutionDepartment extends AppTreeHomeEntity implements WithProps {
    /**
     * Held as a reference rather than the full type entity, in the form that
     * AppInstitutionDepartmentType.toRef builds.
     */
    @QueryField
    @Summary
    private AppInstitutionDepartmentTypeRef departmentType;

    /**
     * Delegates to the reference factory with this entity; the service entry stores departments in
     * this reference form.
     */
    @Override
    public AppInstitutionDepartmentRef toRef() {
        return AppInstitutionDepartmentRef.of(this);
    }

    /**
     * Starts as null until set; Lombok includes the list in equals and hashCode, so changing it
     * changes the hash.
     */
    private List<AppProperty> props;
}
