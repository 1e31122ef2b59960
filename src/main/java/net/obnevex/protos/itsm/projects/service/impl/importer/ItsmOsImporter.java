/*
 * imports one os row: it first hard-removes stored oses and os versions that duplicate one
 * another, then finds or creates the os named in the row and one version for each listed version
 * name. Both dedup passes run on every call, before the row is read, so every call rescans all
 * oses and all os versions. Versions are created only after the os exists, because each version
 * needs that os's reference.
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
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmOsImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmProjectsModule projects;

    public ItsmOsImporter() {
        super(ItsmOs.class);
    }

    /**
     * column 0 ("name") holds the os name and column 1 ("versions") a ';' separated list of
     * version names; false is returned on every path that completes.
     */
    protected boolean importData(Data data, AppImportContext context) {
        context.getPrincipal();
        // hard-remove duplicated oses and os versions before importing
        {
            Set<String> names = new HashSet<>();
            for (ItsmOs a : projects.findOsesByQuery(new ItsmOsQuery())) {
                // oses are deduplicated by hierarchy path: the first one the query returns for a
                // path is kept and each later one with that path is hard-removed.
                String n = a.getHierarchyInfo().getPath();
                if (names.contains(n)) {
                    projects.removeOs(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }
        {
            Set<String> names = new HashSet<>();
            for (ItsmOsVersion a : projects.findOsVersionsByQuery(new ItsmOsVersionQuery())) {
                // unlike the other importers, the key puts the os id first, e.g. os id "o3" and
                // name "10" give "o3/10"; a name is a duplicate only under the same os.
                String n = a.getOs().getId() + "/" + a.getName();
                if (names.contains(n)) {
                    projects.removeOsVersion(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }



        String name = data.get(0, "name").asString();
        String[] versions = data.get(1, "versions").asStringArray(";");

        NCreated<ItsmOs> a = projects.findOrCreateOs(name);
        if (versions != null) {
            for (String version : versions) {
                // blank entries are skipped and the others are trimmed, so " 10 " is looked up as
                // "10".
                if (!NBlankable.isBlank(version)) {
                    projects.findOrCreateOsVersion(version.trim(),a.get().toRef());
                }
            }
        }
        return false;
    }
}
