/*
 * Imports calendars from rows with five columns: name, pipe-separated options, owner login,
 * permission preset and calendar type name. It resolves the owner and the type, then looks for a
 * calendar with the same name and owner. A new calendar is built and added only when none is
 * found. It returns true when a calendar was added and false when the row was skipped as already
 * present.
 */
package net.obnevex.protos.calendars.service.impl.importer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PrdvCalendarImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private PrdvCalendarsModule calendars;
    @Autowired
    private AppSecurityService securityService;

    public PrdvCalendarImporter() {
        super(PrdvCalendar.class);
    }

    @Override
    public boolean importData(Data row, AppImportContext context) {
        AppPrincipal principal = context.getPrincipal();
        String name = row.get(0, "name").asString();
        // The options go into a LinkedHashSet, which drops repeats and keeps their order. Only
        // "public" and "personal" are read later. For example, "public|personal" sets both flags,
        // and any other token is ignored.
        Set<String> options = new LinkedHashSet<>(NStringUtils.split(row.getString(1).get(), "|", true, true));
        String sowner = row.getString(2).get();
        String spermissions = row.getString(3).get();
        String scalendarType = row.getString(4).get();
        // A blank type column leaves the calendar without a type. A non-blank one goes through
        // findOrCreate, so an unknown type name creates that type as a side effect of the import.
        PrdvCalendarType ct = NBlankable.isBlank(scalendarType) ? null : calendars.findOrCreateCalendarType(scalendarType).get();
        // If no user matches the owner column, the importing principal's user becomes the owner.
        AppUserRef owner = securityService.findUser(sowner).orElse(principal.getUser());
        // Uniqueness is checked per name and owner, so two rows with the same name but different
        // owners both create calendars.
        List<PrdvCalendar> items = calendars.findCalendarsByQuery(
                new PrdvCalendarQuery()
                        .whereName().is(name)
                        .whereOwner().include(owner)
                        .end()
        );
        if (items.isEmpty()) {
            PrdvCalendar cal = new PrdvCalendar();
            cal.setPublicCalendar(options.contains("public"));
            cal.setPersonalCalendar(options.contains("personal"));
            cal.setName(name);
            cal.setCalendarType(ct==null?null:ct.toRef());
            AppPermissionsInfo permissions = new AppPermissionsInfo();
            permissions.setOwner(owner);
            // Only "readForAll" and "writeForAll" set a permission. Any other value leaves
            // permissions holding just the owner, with no read or write grant.
            switch (spermissions) {
                case "readForAll": {
                    permissions.setReadPermission(AppPermissionInfo.ofReadForAll());
                    break;
                }
                case "writeForAll": {
                    permissions.setWritePermission(AppPermissionInfo.ofWriteForAll());
                    break;
                }
            }
            cal.setPermissions(permissions);
            // Every imported calendar is attached to the default home institution.
            cal.setHomeInstitution(core.findDefaultHomeInstitution().get());
            calendars.addCalendar(cal);
            return true;
        }
        // An existing calendar is left untouched. Its options, permissions and type from the row
        // are not applied.
        return false;
    }
}
