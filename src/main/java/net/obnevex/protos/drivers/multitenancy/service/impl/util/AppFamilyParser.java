/*
 * Loads application family definitions from every classpath resource at
 * META-INF/protos/families.tson and maps the TSON element tree onto AppFamily objects, each
 * holding datasets and apps. The list readers share one traversal: parseMulti decides whether an
 * element is a collection of items or a single item, parseNonMulti turns one item into an id plus
 * its child elements, and a per-type parser reads those children. Inside an item only named pairs
 * are read. Their keys pass through LOWER_KEBAB_CASE before being compared with the kebab-case
 * labels, unknown keys are ignored, and a later pair overwrites an earlier one, including the id
 * taken from the item's name.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NElementReader;
import net.obnevex.nuts.elem.NFragmentElement;
import net.obnevex.nuts.elem.NListContainerElement;
import net.obnevex.nuts.elem.NNamedElement;
import net.obnevex.nuts.elem.NObjectElement;
import net.obnevex.nuts.elem.NPairElement;
import net.obnevex.nuts.elem.NUpletElement;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.util.UrlUtils;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppFamily;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppIdInfo;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;

public class AppFamilyParser {

    public List<AppFamily> parseTson() {
        List<AppFamily> all = new ArrayList<>();
        for (URL url : UrlUtils.getURL("classpath:META-INF/protos/families.tson")) {
            // Results from all matching resources are appended in the order the URLs come back, so
            // families from several resources are not merged, and the same id can appear more than
            // once.
            try {
                NElement u = NElementReader.ofTson().read(url);
                all.addAll(parseFamilies(u));
            } catch (Exception e) {
                // resources that fail to parse are skipped
                Logger.getLogger(AppFamilyParser.class.getName()).log(Level.WARNING, "unable to parse families resource " + url, e);
            }
        }
        return all;
    }

    /**
     * Builds a flat string map from the named pairs of a list-like element; a non-list element
     * yields an empty map, a value without a string form maps to null, and a repeated key keeps
     * the last value.
     */
    public Map<String, String> parseProperties(NElement elements) {
        NListContainerElement li = elements.asListContainer().orNull();
        Map<String, String> map = new HashMap<>();
        if (li != null) {
            for (NElement child : li.children()) {
                if (child.isNamedPair()) {
                    NPairElement p = child.asPair().get();
                    map.put(
                            p.key().asStringValue().get(),
                            p.value().asStringValue().orNull()
                    );
                }
            }
        }
        return map;
    }

    /**
     * The id argument comes from the item's name and is replaced by an explicit id pair;
     * short-name and long-name fall back to name when missing or blank, so name Sales alone gives
     * short and long names Sales.
     */
    public AppDataSetRef parseOneDataSet(String id, NElement[] elements) {
        String name = null;
        String shortName = null;
        String longName = null;

        for (NElement element : elements) {
            if (element.isNamedPair()) {
                NPairElement p = element.asPair().get();
                switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                    case "id": {
                        id = p.value().asStringValue().orNull();
                        break;
                    }
                    case "name": {
                        name = p.value().asStringValue().orNull();
                        break;
                    }
                    case "short-name": {
                        shortName = p.value().asStringValue().orNull();
                        break;
                    }
                    case "long-name": {
                        longName = p.value().asStringValue().orNull();
                        break;
                    }
                }
            }
        }
        return new AppDataSetRef(id, name, NStringUtils.firstNonBlank(shortName, name), NStringUtils.firstNonBlank(longName, name));
    }

    /**
     * Nested properties, datasets and apps reuse parseProperties and the list traversal, so a
     * datasets or apps value can be a single item or a list of items.
     */
    public AppFamily parseOneFamily(String id, NElement[] elements) {
        AppFamily f = new AppFamily();
        f.setId(id);
        for (NElement element : elements) {
            if (element.isNamedPair()) {
                NPairElement p = element.asPair().get();
                switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                    case "id": {
                        f.setId(p.value().asStringValue().orNull());
                        break;
                    }
                    case "name": {
                        f.setName(p.value().asStringValue().orNull());
                        break;
                    }
                    case "short-name": {
                        f.setShortName(p.value().asStringValue().orNull());
                        break;
                    }
                    case "long-name": {
                        f.setLongName(p.value().asStringValue().orNull());
                        break;
                    }
                    case "properties": {
                        f.setProperties(parseProperties(p.value()));
                        break;
                    }
                    case "datasets": {
                        f.setDatasets(parseDataSets(p.value()));
                        break;
                    }
                    case "apps": {
                        f.setApps(parseApps(p.value()));
                        break;
                    }
                }
            }
        }
        return f;
    }

    public AppIdInfo parseOneApp(String id, NElement[] elements) {
        AppIdInfo f = new AppIdInfo();
        f.setId(id);
        for (NElement element : elements) {
            if (element.isNamedPair()) {
                NPairElement p = element.asPair().get();
                switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                    case "id": {
                        f.setId(p.value().asStringValue().orNull());
                        break;
                    }
                    case "name": {
                        f.setName(p.value().asStringValue().orNull());
                        break;
                    }
                    case "short-name": {
                        f.setShortName(p.value().asStringValue().orNull());
                        break;
                    }
                    case "long-name": {
                        f.setLongName(p.value().asStringValue().orNull());
                        break;
                    }
                    case "modules": {
                        // Modules are read only when the value is an object; otherwise setModules
                        // is not called. Each entry maps a kebab-case module id to a level, and
                        // the LinkedHashMap keeps declaration order.
                        if(p.value().isAnyObject()){
                            Map<String,Integer> modules=new LinkedHashMap<>();
                            for (NElement child : p.value().asObject().get().children()) {
                                if(child.isNamedPair()){
                                    NPairElement p2 = child.asPair().get();
                                    String id2 = NNameFormat.LOWER_KEBAB_CASE.format(p2.key().asStringValue().get());
                                    NElement value = p2.value();
                                    // A number is used as the level directly; a string or name
                                    // goes through CONST_NAME onto the scale UNKNOWN -1, REQUIRED
                                    // 0, NORMAL 1, RECOMMENDED 2, ADVANCED 3, EXTRA 4, and
                                    // unrecognized labels or other value types count as 1.
                                    if(value.isNumber()){
                                        modules.put(id2, value.asIntValue().get());
                                    }else if(value.isAnyStringOrName()){
                                        switch (NNameFormat.CONST_NAME.format(value.asStringValue().get())){
                                            case "UNKNOWN":{
                                                modules.put(id2, -1);
                                                break;
                                            }
                                            case "REQUIRED":{
                                                modules.put(id2, 0);
                                                break;
                                            }
                                            case "NORMAL":{
                                                modules.put(id2, 1);
                                                break;
                                            }
                                            case "RECOMMENDED":{
                                                modules.put(id2, 2);
                                                break;
                                            }
                                            case "ADVANCED":{
                                                modules.put(id2, 3);
                                                break;
                                            }
                                            case "EXTRA":{
                                                modules.put(id2, 4);
                                                break;
                                            }
                                            default:{
                                                modules.put(id2, 1);
                                            }
                                        }
                                    }else{
                                        modules.put(id2, 1);
                                    }
                                }else if(child.isAnyStringOrName()){
                                    modules.put(NNameFormat.LOWER_KEBAB_CASE.format(child.asStringValue().get()), 1);
                                }
                            }
                            f.setModules(modules);
                        }
                        break;
                    }
                    case "properties": {
                        f.setProperties(parseProperties(p.value()));
                        break;
                    }
                }
            }
        }
        return f;
    }

    public List<AppFamily> parseFamilies(NElement element) {
        return parseMulti(element, this::parseOneFamily, true);
    }

    public List<AppDataSetRef> parseDataSets(NElement element) {
        return parseMulti(element, this::parseOneDataSet, false);
    }

    public List<AppIdInfo> parseApps(NElement element) {
        return parseMulti(element, this::parseOneApp, false);
    }

    /**
     * Decides how to split an element into items. A null element gives an empty list, and at root
     * each child of a fragment is traversed again as non-root. An unnamed list container treats
     * each child as one item, while a named list container, like any other element, is a single
     * item whose name becomes its id.
     */
    private <T> List<T> parseMulti(NElement element, OneParser<T> oneParser, boolean root) {
        if (element == null) {
            return new ArrayList<>();
        }
        List<T> all = new ArrayList<>();
        // The root flag limits fragment unwrapping to the top level of the resource.
        if (root && element.isFragment()) {
            for (NElement child : element.asFragment().get().children()) {
                all.addAll(parseMulti(child, oneParser, false));
            }
        } else if (element.isListContainer()) {
            String name = null;
            if (element.isNamed()) {
                name = element.asNamed().get().name().get();
            }
            if (name == null) {
                for (NElement child : element.asListContainer().get().children()) {
                    all.addAll(parseNonMulti(child, oneParser));
                }
                return all;
            } else {
                all.addAll(parseNonMulti(element, oneParser));
            }
        } else {
            all.addAll(parseNonMulti(element, oneParser));
        }
        return all;
    }

    /**
     * Produces at most one item, from a named pair, a list container or a named uplet; any other
     * element, such as a bare string inside an unnamed list, yields nothing.
     */
    private <T> List<T> parseNonMulti(NElement element, OneParser<T> oneParser) {
        List<T> all = new ArrayList<>();
        if (element.isNamedPair()) {
            NPairElement p = element.asPair().get();
            T f = null;
            // A pair whose value is a list passes the list's children. Any other value is wrapped
            // as a single element, which the item parsers ignore unless it is itself a named pair,
            // so app1: 5 gives an app with id app1 and no other fields.
            if (p.value().isListContainer()) {
                f = oneParser.parseOne(p.key().asStringValue().orNull()
                        , p.value().asListContainer().get().children().toArray(new NElement[0])
                );
            } else {
                f = oneParser.parseOne(p.key().asStringValue().orNull()
                        , new NElement[]{p.value()}
                );
            }
            if (f != null) {
                all.add(f);
            }
        } else if (element.isListContainer()) {
            NListContainerElement li = element.asListContainer().get();
            T f = null;
            String name = null;
            // An unnamed list container gives a null id, which stays null unless an id pair sets
            // one.
            if (li.isNamed()) {
                name = li.asNamed().get().name().orNull();
            }
            f = oneParser.parseOne(name
                    , li.children().toArray(new NElement[0])
            );
            if (f != null) {
                all.add(f);
            }
        } else if (element.isNamedUplet()) {
            NUpletElement p = element.asUplet().get();
            T f = oneParser.parseOne(p.name()
                    , p.children().toArray(new NElement[0])
            );
            if (f != null) {
                all.add(f);
            }
        }
        return all;
    }

    /**
     * Builds one item from its id, which can be null, and the child elements to scan for named
     * pairs.
     */
    interface OneParser<T> {
        T parseOne(String id, NElement[] elements);
    }
}
