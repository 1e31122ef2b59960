/*
 * imports one hardware row: it first hard-removes stored hardwares and hardware versions that
 * duplicate one another, then finds or creates the hardware named in the row and one version for
 * each listed version name. Both dedup passes run on every call, before the row is read, so every
 * call rescans all hardwares and all hardware versions. Versions are created only after the
 * hardware exists, because each version needs that hardware's reference.
 */
package net.obnevex.protos.itsm.projects.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmHardwareImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmProjectsModule projects;

    public ItsmHardwareImporter() {
        super(ItsmHardware.class);
    }

    /**
     * column 0 ("name") holds the hardware name and column 1 ("versions") a ';' separated list of
     * version names; false is returned on every path that completes.
     */
    protected boolean importData(Data data, AppImportContext context) {
        context.getPrincipal();
        // hard-remove duplicated hardwares and hardware versions before importing
        {
            Set<String> names = new HashSet<>();
            for (ItsmHardware a : projects.findHardwaresByQuery(new ItsmHardwareQuery())) {
                // hardwares are deduplicated by hierarchy path: the first one the query returns
                // for a path is kept and each later one with that path is hard-removed.
                String n = a.getHierarchyInfo().getPath();
                if (names.contains(n)) {
                    projects.removeHardware(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }
        {
            Set<String> names = new HashSet<>();
            for (ItsmHardwareVersion a : projects.findHardwareVersionsByQuery(new ItsmHardwareVersionQuery())) {
                // the key joins the version name and its hardware id, e.g. name "2" under hardware
                // id "h4" gives "2/h4", so one name reused under two hardwares is not a duplicate.
                String n = a.getName() + "/" + a.getHardware().getId();
                if (names.contains(n)) {
                    projects.removeHardwareVersion(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }



        String name = data.get(0, "name").asString();
        String[] versions = data.get(1, "versions").asStringArray(";");

        NCreated<ItsmHardware> a = projects.findOrCreateHardware(name);
        // when the versions column yields null, only the hardware itself is found or created.
        if (versions != null) {
            for (String version : versions) {
                // blank entries are skipped and the others are trimmed, so " 2 " is looked up as
                // "2".
                if (!NBlankable.isBlank(version)) {
                    projects.findOrCreateHardwareVersion(version.trim(),a.get().toRef());
                }
            }
        }
        return false;
    }
}
