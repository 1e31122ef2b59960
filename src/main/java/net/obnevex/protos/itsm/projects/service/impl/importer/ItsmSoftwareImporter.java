/*
 * imports one software row: it first hard-removes stored softwares and software versions that
 * duplicate one another, then finds or creates the software named in the row and one version for
 * each listed version name. Both dedup passes run on every call, before the row is read, so every
 * call rescans all softwares and all software versions. Versions are created only after the
 * software exists, because each version needs that software's reference.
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
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareVersionQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmSoftwareImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmProjectsModule projects;

    public ItsmSoftwareImporter() {
        super(ItsmSoftware.class);
    }

    /**
     * column 0 ("name") holds the software name and column 1 ("versions") a ';' separated list of
     * version names; false is returned on every path that completes.
     */
    protected boolean importData(Data data, AppImportContext context) {
        context.getPrincipal();
        // hard-remove duplicated softwares and software versions before importing
        {
            Set<String> names = new HashSet<>();
            for (ItsmSoftware a : projects.findSoftwaresByQuery(new ItsmSoftwareQuery())) {
                // softwares are deduplicated by hierarchy path: the first one the query returns
                // for a path is kept and each later one with that path is hard-removed.
                String n = a.getHierarchyInfo().getPath();
                if (names.contains(n)) {
                    projects.removeSoftware(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }
        {
            Set<String> names = new HashSet<>();
            for (ItsmSoftwareVersion a : projects.findSoftwareVersionsByQuery(new ItsmSoftwareVersionQuery())) {
                // the key joins the version name and its software id, e.g. name "3.1" under
                // software id "s2" gives "3.1/s2", so one name reused under two softwares is not a
                // duplicate.
                String n = a.getName() + "/" + a.getSoftware().getId();
                if (names.contains(n)) {
                    projects.removeSoftwareVersion(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }



        String name = data.get(0, "name").asString();
        String[] versions = data.get(1, "versions").asStringArray(";");

        NCreated<ItsmSoftware> a = projects.findOrCreateSoftware(name);
        // when the versions column yields null, only the software itself is found or created.
        if (versions != null) {
            for (String version : versions) {
                // blank entries are skipped and the others are trimmed, so " 3.1 " is looked up as
                // "3.1".
                if (!NBlankable.isBlank(version)) {
                    projects.findOrCreateSoftwareVersion(version.trim(),a.get().toRef());
                }
            }
        }
        return false;
    }
}
