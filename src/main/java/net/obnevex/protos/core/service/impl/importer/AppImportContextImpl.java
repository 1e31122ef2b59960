/*
 * Loads one classpath or uploaded import resource and turns it into `Data` records, picking the
 * reader from the resource's mime type. `parse` sends CSV to `readCsvList` (one `ListData` per
 * line), Java properties to `readProperties` (one nested `MapData`), and JSON through Jackson (one
 * record per array element, or a single record otherwise). Every record gets the resource name and
 * the shared `DataContext` passed in at construction. The target entity is stored with `setEntity`
 * and only read back by callers; parsing ignores it. Supported mime strings must match in
 * `isSupportedResource` and `parse`, or a type could pass the check and then fail to parse.
 */
package net.obnevex.protos.core.service.impl.importer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.infra.util.PropsReader;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.io.AppInputResource;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;
import net.obnevex.protos.core.service.impl.data.AbstractData;
import net.obnevex.protos.core.service.impl.data.DataContext;
import net.obnevex.protos.core.service.impl.data.ListData;
import net.obnevex.protos.core.service.impl.data.MapData;

public class AppImportContextImpl implements AppImportContext {

    /**
     * Pairs the resource with its mime type; the mime type alone chooses the parser.
     */
    private final AppInputResourceAndType inputResource;
    private final AppPrincipal principal;
    /**
     * Mutable and unset until `setEntity` is called, so `getEntity` may return null.
     */
    private Class entity;
    /**
     * Passed to every created record; the importer service supplies a new one per context.
     */
    private final DataContext dataContext;

    public AppImportContextImpl(AppInputResourceAndType inputResource, DataContext dataContext, AppPrincipal principal) {
        this.inputResource = inputResource;
        this.dataContext = dataContext;
        this.principal = principal;
    }

    @Override
    public AppImportContext setEntity(Class entity) {
        this.entity = entity;
        return this;
    }

    @Override
    public AppPrincipal getPrincipal() {
        return principal;
    }

    @Override
    public Class getEntity() {
        return entity;
    }

    public AppInputResource getInputResource() {
        return inputResource.getResource();
    }

    @Override
    public List<Data> parseList() {
        return CollectionUtils.iterableToList(parse());
    }

    @Override
    public boolean isSupportedResource() {
        // Strings in a switch need a non-null value, so a null mime type throws
        // NullPointerException here.
        switch (inputResource.getMimetype()) {
            case "text/csv":
            case "text/x-java-properties":
            case "application/json":
                return true;
        }
        return false;
    }

    @Override
    public Iterable<Data> parse() {
        // The cases match `isSupportedResource`, and any other mime type falls through to the
        // throw at the end.
        switch (inputResource.getMimetype()) {
            case "text/csv": {
                return readCsvList(inputResource.getResource(), dataContext);
            }
            case "text/x-java-properties": {
                // A properties file always yields exactly one record, however many keys it holds.
                return List.of(readProperties(inputResource.getResource(), dataContext));
            }
            case "application/json": {
                ObjectMapper om = JsonUtils.newObjectMapper();
                AppInputResource resource = inputResource.getResource();
                try (InputStream is = resource.getInputStream()) {
                    JsonParser parser = om.createParser(is);
                    TreeNode t = parser.readValueAsTree();
                    // A top-level JSON array becomes one record per element, e.g.
                    // `[{"a":1},{"a":2}]` gives two records, while an object or scalar becomes a
                    // single record.
                    if (t instanceof ArrayNode) {
                        ArrayNode a = (ArrayNode) t;
                        List<Data> d = new ArrayList<>();
                        for (JsonNode jn : a) {
                            d.add(AbstractData.of(jn, resource.getName(), dataContext));
                        }
                        return d;
                    } else {
                        return List.of(AbstractData.of(t, resource.getName(), dataContext));
                    }
                } catch (IOException e) {
                    throw new IllegalArgumentException("error parsing " + inputResource, e);
                }
            }
        }
        throw new IllegalArgumentException("unsupported type " + inputResource.getMimetype());
    }

    /**
     * Reads the resource with the platform default charset, keeping each line trimmed and dropping
     * blank lines and lines that start with '#' after trimming.
     */
    public static List<String> readLinesList(AppInputResource resource) {
        List<String> p = new ArrayList<>();
        try (InputStream is = resource.getInputStream();
             BufferedReader r = new BufferedReader(new InputStreamReader(is))) {
            String s = null;
            while ((s = r.readLine()) != null) {
                s = s.trim();
                if (s.length() > 0 && s.charAt(0) != '#') {
                    p.add(s);
                }
            }
            return p;
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Each kept line is split on commas into one `ListData` row; a header line is not treated
     * specially.
     */
    public static List<Data> readCsvList(AppInputResource resource, DataContext dataContext) {
        return readLinesList(resource).stream().map(x -> {
            List<String> cols = NStringUtils.split(x, ",", true, false);
            return new ListData(cols, resource.getName(), dataContext);
        }).collect(Collectors.toList());
    }

    /**
     * Rebuilds dotted keys as nested maps, in file order: `db.url=x` and `db.user=y` give
     * `{db={url=x, user=y}}`, and a later duplicate key replaces the earlier value.
     */
    public static Data readProperties(AppInputResource resource, DataContext dataContext) {
        Map<String, Object> p = new LinkedHashMap<>();

        try (InputStream is = resource.getInputStream()) {
            PropsReader r = new PropsReader(is);
            Map.Entry<String, String> n = null;
            while ((n = r.next()) != null) {
                String k = n.getKey();
                String v = n.getValue();
                String[] cols = NStringUtils.split(k, ".", true, false).toArray(new String[0]);
                // A key that splits into no parts is stored under its raw text.
                if (cols.length == 0) {
                    p.put(k, v);
                } else if (cols.length == 1) {
                    p.put(cols[0], v);
                } else {
                    Map<String, Object> p2 = p;
                    for (int i = 0; i < cols.length; i++) {
                        // Only the last segment holds the value; earlier segments step into child
                        // maps and create them on first use.
                        if (i == cols.length - 1) {
                            p2.put(cols[i], v);
                        } else {
                            Object o = p2.get(cols[i]);
                            if (o == null) {
                                o = new LinkedHashMap<String, Object>();
                                p2.put(cols[i], o);
                            }
                            p2 = (Map<String, Object>) o;
                        }
                    }
                }
            }
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
        return new MapData(p, resource.getName(), dataContext);
    }
}
