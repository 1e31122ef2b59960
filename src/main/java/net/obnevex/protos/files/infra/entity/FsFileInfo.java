/*
 * Holds the metadata of one stored file or folder and exposes it both as typed fields and as a
 * flat set of named properties. A fixed set of names, such as name, id, tenant, fileName,
 * contentStoredSize, creationDate and ownerUser, maps onto the inherited name, id and tenant, the
 * content object, the trace and the permissions; every other name lives in the custom property
 * list. getProperty reads the field first and falls back to the custom list. setProperty writes
 * either the field or the custom list, depending on preferField, and removes the other copy.
 * names() collects what is present, and the map, list, array and text views are all built from it.
 */
package net.obnevex.protos.files.infra.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.model.props.AppPropertyUtils;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.core.infra.model.props.util.SimpleJsonFormatter;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.files.infra.model.FsFileContent;
import net.obnevex.protos.files.infra.model.FsFileEntry;
import net.obnevex.protos.files.infra.ref.FsFileInfoRef;

/**
 * Lombok generates getters and setters for the fields below except properties, whose accessors are
 * written out by hand; equality and hash code also include the fields of AppEntity.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Files")
@TypeScriptModel("Files")
public class FsFileInfo extends AppEntity implements Serializable, Cloneable {
    /**
     * Child entries; copyFrom copies each element through FsFileEntry.copy rather than sharing the
     * array.
     */
    private FsFileEntry[] entries;
    /**
     * Starts as an empty content holder, so content names can be written right after construction;
     * copyFrom and clear can set it to null, and setProperty then recreates it only when
     * preferField is true.
     */
    private FsFileContent content = new FsFileContent();
    private boolean folder;
    private boolean hideFolderIfEmpty;
    private boolean broken;
    /**
     * Its owner is exposed through the property name ownerUser.
     */
    private AppPermissionsInfo permissions;
    /**
     * Custom properties, meaning values whose names have no matching field or that were stored
     * with preferField false; null until first written, and setProperties refills this list
     * instance instead of replacing it.
     */
    private List<AppProperty> properties;

    public FsFileInfo() {
    }
    /**
     * Copies every field of the source, then useFields moves any custom property whose name
     * matches a field into that field.
     */
    public FsFileInfo(FsFileInfo properties) {
        copyFrom(properties);
        useFields();
    }

    /**
     * Builds an instance from a flat property array; a null array yields no properties, and
     * useFields then routes known names such as fileName or id into their fields and keeps the
     * rest as custom properties.
     */
    public FsFileInfo(AppProperty[] properties) {
        this.setPropertiesFromArray(properties);
        useFields();
    }

    @Override
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    public FsFileInfoRef toRef(){
        return FsFileInfoRef.of(this);
    }

    /**
     * Same result as clone().
     */
    public FsFileInfo copy() {
        return clone();
    }

    @Override
    public FsFileInfo clone() {
        // super.clone() gives a shallow copy, so the copy starts out pointing at this instance's
        // properties list, permissions and trace; only those three are replaced below by clones.
        FsFileInfo copy = (FsFileInfo) super.clone();
        if (copy.getProperties() != null) {
            if (copy.getProperties() != null) {
                // Each property is cloned individually rather than only the list being copied.
                List<AppProperty> clonedProperties = getProperties().stream().map(x -> x.clone()).collect(Collectors.toList());
                // Detaching the shared list is required: setProperties clears and refills an
                // existing list, so without this line it would clear and refill this instance's
                // own list, which the copy still points at.
                copy.properties = null;
                copy.setProperties(clonedProperties);
            }
        }if(copy.getPermissions()!=null){
            copy.setPermissions(getPermissions().clone());
        }if(copy.getTrace()!=null){
            copy.setTrace(getTrace().clone());
        }return copy;
    }

    public List<AppProperty> getProperties() {
        return properties;
    }

    /**
     * Replaces the content of the existing list, creating it when absent, rather than the
     * reference, so holders of the list returned by getProperties see the new values; returns this
     * for chaining.
     */
    public FsFileInfo setProperties(List<AppProperty> properties) {
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        this.properties.clear();
        AppPropertyUtils.setProps(this.properties, properties, true);
        return this;
    }

    /**
     * Null is treated as an empty array, so the result is an empty custom list rather than a null
     * one.
     */
    public FsFileInfo setPropertiesFromArray(AppProperty[] properties) {
        if (properties == null) {
            properties = new AppProperty[0];
        }
        setProperties(Arrays.asList(properties));
        return this;
    }

    @Override
    public String toString() {
        // The text is the deconstructed property map formatted by SimpleJsonFormatter, so it lists
        // the same names as names().
        return SimpleJsonFormatter.format(deconstruct());
    }

    /**
     * Re-applies every custom property with preferField true. The snapshot is needed because
     * setProperties empties the same list instance that getProperties returned. Example: a custom
     * fileName of a.txt ends up in content.fileName and leaves the list, while an unknown name
     * such as color goes back into the list.
     */
    public void useFields() {
        List<AppProperty> copy = new ArrayList<>();
        if (getProperties() != null) {
            copy.addAll(getProperties());
        }
        setProperties(new ArrayList<>());
        for (AppProperty property : copy) {
            setProperty(property.getName(), property.getValue(), true);
        }
    }

    /**
     * Opposite of useFields: toArray resolves every current name first, then each value is
     * rewritten with preferField false, which clears the backing field and stores the value as a
     * custom property. Because the array is built before the loop, clearing fields does not change
     * which names are visited.
     */
    public void unUseFields() {
        for (AppProperty property : toArray()) {
            setProperty(property.getName(), property.getValue(), false);
        }
    }

    /**
     * Searches the custom list only, by exact name; returns the first match, or null when the list
     * is absent or has no such name.
     */
    public AppProperty getCustomProperty(String name) {
        return getProperties() == null ? null
                : getProperties().stream().filter(x -> Objects.equals(name, x.getName())).findFirst().orElse(null);
    }

    /**
     * Wraps the name and value into an AppProperty and stores it through the single-property
     * variant.
     */
    public void setCustomProperty(String name, AppPropertyValue value) {
        setCustomProperty(AppProperty.of(name, value));
    }

    /**
     * A null property is ignored; otherwise the list is created on demand and
     * AppPropertyUtils.setProp stores the property in it.
     */
    public void setCustomProperty(AppProperty prop) {
        if (prop != null) {
            if (properties == null) {
                properties = new ArrayList<>();
            }
            AppPropertyUtils.setProp(properties, prop, true);
        }
    }

    /**
     * True when the name resolves to nothing, to a property without a value, or to a value that
     * reports isNull().
     */
    public boolean getIsNullProperty(String name) {
        AppProperty property = getProperty(name);
        return property == null || property.getValue() == null || property.getValue().isNull();
    }

    
    /**
     * Trims the name first, so " name " matches name. Each known name is answered from its field
     * when that field is set and not blank, as a new property of the matching type; otherwise, and
     * for every unknown name, the custom list is searched. Example: with a contentStoredSize of
     * 1024 in content, asking for contentStoredSize returns a long property of 1024 even if a
     * custom entry of that name also exists.
     */
    public AppProperty getProperty(String name) {
        String key = NStringUtils.trim(name);
        name = key;
        
            switch (key) {
            case "name":{
            if(!NBlankable.isBlank(getName())) {return AppProperty.ofString(key,getName());}
                return getCustomProperty(name);}
            case "contentId":{
            // contentId is returned as text through toString().
            if(content!=null && !NBlankable.isBlank(content.getContentId())) {return AppProperty.ofString(key,content.getContentId().toString());}
                return getCustomProperty(name);}
            case "contentStoredSize":{
            if(content!=null && !NBlankable.isBlank(content.getContentStoredSize())) {return AppProperty.ofLong(key,content.getContentStoredSize());}
                return getCustomProperty(name);}
            case "contentOriginalSize":{
            if(content!=null && !NBlankable.isBlank(content.getContentOriginalSize())) {return AppProperty.ofLong(key,content.getContentOriginalSize());}
                return getCustomProperty(name);}
            case "contentVolume":{
            if(content!=null && !NBlankable.isBlank(content.getContentVolume())) {return AppProperty.ofString(key,content.getContentVolume());}
                return getCustomProperty(name);}
            case "creationDate":{
            if(getTrace()!=null &&getTrace().getCreationDate()!=null) {return AppProperty.ofInstant(key,getTrace().getCreationDate());}
                return getCustomProperty(name);}
            case "modificationDate":{
            if(getTrace()!=null &&getTrace().getModificationDate()!=null) {return AppProperty.ofInstant(key,getTrace().getModificationDate());}
                return getCustomProperty(name);}
            case "creationUser":{
            // User references are returned as their toString() text; setProperty parses such text
            // back with AppUserRef.parse.
            if(getTrace()!=null &&getTrace().getCreationUser()!=null) {return AppProperty.ofString(key,getTrace().getCreationUser().toString());}
                return getCustomProperty(name);}
            case "modificationUser":{
            if(getTrace()!=null &&getTrace().getModificationUser()!=null) {return AppProperty.ofString(key,getTrace().getModificationUser().toString());}
                return getCustomProperty(name);}
            case "ownerUser":{
            if(getPermissions()!=null &&getPermissions().getOwner()!=null) {return AppProperty.ofString(key,getPermissions().getOwner().toString());}
                return getCustomProperty(name);}
            case "id":{
            if(!NBlankable.isBlank(getId())) {return AppProperty.ofString(key,getId());}
                return getCustomProperty(name);}
            case "tenant":{
            if(!NBlankable.isBlank(getTenant())) {return AppProperty.ofString(key,getTenant());}
                return getCustomProperty(name);}
            case "contentType":{
            if(content!=null && !NBlankable.isBlank(content.getContentType())) {return AppProperty.ofString(key,content.getContentType());}
                return getCustomProperty(name);}
            case "fileName":{
            if(content!=null && !NBlankable.isBlank(content.getFileName())) {return AppProperty.ofString(key,content.getFileName());}
                return getCustomProperty(name);}
            case "contentCompressed":{
            if(content!=null && !NBlankable.isBlank(content.getContentCompressed())) {return AppProperty.ofBoolean(key,content.getContentCompressed());}
                return getCustomProperty(name);}
            case "contentCompressionAlgo":{
            if(content!=null && !NBlankable.isBlank(content.getContentCompressionAlgo())) {return AppProperty.ofString(key,content.getContentCompressionAlgo());}
                return getCustomProperty(name);}
            
            default: {
                return getCustomProperty(name);
            }
        }
    }


    /**
     * Copies another instance into this one: entries and content through their copy methods, trace
     * and permissions through new AppTraceInfo and AppPermissionsInfo instances built from the
     * source's, and custom properties into a fresh list. A null source resets this instance:
     * references become null, flags become false, and the trace is rebuilt from null rather than
     * left null.
     */
    public void copyFrom(FsFileInfo other) {
        if (other != null) {
            this.entries = other.entries == null ? null : Arrays.stream(other.entries).map(FsFileEntry::copy).toArray(FsFileEntry[]::new);if (other.content != null) {
            content = other.content.copy();
        } else {
            content = null;}
        setTrace(new AppTraceInfo(other.getTrace()));
        setId(other.getId());
        setTenant(other.getTenant());setName(other.getName());
        setId(other.getId());
        this.folder = other.folder;this.permissions = other.permissions == null ? null : other.permissions.copy();setTrace(new AppTraceInfo(other.getTrace()));
        this.broken = other.broken;this.hideFolderIfEmpty = other.hideFolderIfEmpty;
        this.permissions = new AppPermissionsInfo(other.getPermissions());
            // A fresh list is allocated instead of reusing this.properties, so a list previously
            // handed out by getProperties is left as it was.
            this.properties=new ArrayList<>();
            AppPropertyUtils.setProps(this.properties, other.properties, true);
        }else{
            this.entries = null;
            // content is left null, not a new FsFileContent, so reads of content names fall back
            // to the custom list until setProperty recreates it.
            content = null;
        setTrace(new AppTraceInfo(null));
        setId(null);
        setTenant(null);setName(null);
        setId(null);
        this.folder = false;this.permissions = null;
        this.broken = false;this.hideFolderIfEmpty = false;
        this.properties = null;        }
    }

    /**
     * A null value clears both the field backing the name and any custom entry of that name.
     */
    public void removeProperty(String name) {
        setProperty(name, null, true);
    }

    /**
     * p must be non-null because its name and value are read directly; the value goes to the field
     * when the name has one.
     */
    public void setProperty(AppProperty p) {
        setProperty(p, true);
    }

    public void setProperty(AppProperty p, boolean preferField) {
        setProperty(p.getName(), p.getValue(), preferField);
    }

    public void setProperty(String name, AppPropertyValue value) {
        setProperty(name, value, true);
    }

    /**
     * Central write path. A null or isNull value removes the name from the custom list and clears
     * the matching field. Any other value for a known name is either converted and written into
     * its field with the custom duplicate removed (preferField true), or stored as a custom
     * property with the field cleared (preferField false). Either way one source remains, so
     * getProperty cannot return a stale field over a newer custom value.
     */
    public void setProperty(String name, AppPropertyValue value, boolean preferField) {
        String key = NStringUtils.trim(name);
        if (value == null || value.isNull()) {
            if (getProperties() != null) {
                getProperties().removeIf(x -> Objects.equals(key, x.getName()));
            }
            switch (key) {
                case "name": {
                    setName(null);
                    break;
                }
                case "contentId": {
                    if(content!=null){content.setContentId(null);}
                    break;
                }
                case "contentStoredSize": {
                    if(content!=null){content.setContentStoredSize(null);}
                    break;
                }
                case "contentOriginalSize": {
                    if(content!=null){content.setContentOriginalSize(null);}
                    break;
                }
                case "contentVolume": {
                    if(content!=null){content.setContentVolume(null);}
                    break;
                }
                case "creationDate": {
                    if(getTrace()!=null){getTrace().setCreationDate(null);}
        if(getTrace()!=null){getTrace().setCreationDate(null);}
                    break;
                }
                case "modificationDate": {
                    if(getTrace()!=null){getTrace().setModificationDate(null);}
        if(getTrace()!=null){getTrace().setModificationDate(null);}
                    break;
                }
                case "creationUser": {
                    if(getTrace()!=null){getTrace().setCreationUser(null);}
        if(getTrace()!=null){getTrace().setCreationUser(null);}
                    break;
                }
                case "modificationUser": {
                    if(getTrace()!=null){getTrace().setModificationUser(null);}
        if(getTrace()!=null){getTrace().setModificationUser(null);}
                    break;
                }
                case "ownerUser": {
                    if(getPermissions()!=null){getPermissions().setOwner(null);}
                    break;
                }
                case "id": {
                    setId(null);
                    break;
                }
                case "tenant": {
                    setTenant(null);
                    break;
                }
                case "contentType": {
                    if(content!=null){content.setContentType(null);}
                    break;
                }
                case "fileName": {
                    if(content!=null){content.setFileName(null);}
                    break;
                }
                case "contentCompressed": {
                    if(content!=null){content.setContentCompressed(null);}
                    break;
                }
                case "contentCompressionAlgo": {
                    if(content!=null){content.setContentCompressionAlgo(null);}
                    break;
                }
                default: {
                    if (getProperties() != null) {
                        getProperties().remove(name);
                    }
                    break;
                }
            }
        } else {
            // Ensures the list exists before the branches below call removeIf() on it.
            if(getProperties()==null){setProperties(new ArrayList<>());}
        switch (key) {
        case "name":
        {if(preferField){setName(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{setName(null);
            setCustomProperty(key,value);}
        break;
        }
    case "creationDate":
        {if(getTrace()==null){ setTrace(new AppTraceInfo());}
        if(getTrace()==null){ setTrace(new AppTraceInfo());}
        // With preferField true the value is read as an Instant; with false the date is cleared
        // and the raw value is kept in the custom list.
        if(preferField){getTrace().setCreationDate(value.asInstant());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{getTrace().setCreationDate(null);

            setCustomProperty(key,value);}
        break;
        }
    case "modificationDate":
        {if(getTrace()==null){ setTrace(new AppTraceInfo());}
        if(preferField){getTrace().setModificationDate(value.asInstant());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{getTrace().setModificationDate(null);

            setCustomProperty(key,value);}
        break;
        }
    case "creationUser":
        {if(getTrace()==null){ setTrace(new AppTraceInfo());}
        // The stored text is parsed into a user reference; getProperty renders it back through
        // toString().
        if(preferField){getTrace().setCreationUser(AppUserRef.parse(value.asString()));
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{getTrace().setCreationUser(null);

            setCustomProperty(key,value);}
        break;
        }
    case "modificationUser":
        {if(getTrace()==null){ setTrace(new AppTraceInfo());}
        if(preferField){getTrace().setModificationUser(AppUserRef.parse(value.asString()));
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{getTrace().setModificationUser(null);

            setCustomProperty(key,value);}
        break;
        }
    case "ownerUser":
        {if(getPermissions()==null){ setPermissions(new AppPermissionsInfo());}
        if(preferField){getPermissions().setOwner(AppUserRef.parse(value.asString()));
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{getPermissions().setOwner(null);

        setCustomProperty(key,value);}
        break;
        }
    case "id":
        {if(preferField){setId(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{setId(null);
            setCustomProperty(key,value);}
        break;
        }
    case "tenant":
        {if(preferField){setTenant(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{setTenant(null);
            setCustomProperty(key,value);}
        break;
        }
    case "contentId":
        {if(preferField){if(content==null){ content=new FsFileContent();}
         String contentIdText = value.asString();
         // Trimmed to null, so a value of "  " is stored as null; getProperty then falls back to
         // the custom list, which the next line empties of this name.
         content.setContentId(NStringUtils.trimToNull(contentIdText));
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentId(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "contentStoredSize":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        // asLong converts the value; getProperty returns it again as a long property.
        content.setContentStoredSize(value.asLong());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentStoredSize(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "contentOriginalSize":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        content.setContentOriginalSize(value.asLong());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentOriginalSize(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "contentVolume":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        content.setContentVolume(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentVolume(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "contentType":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        content.setContentType(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentType(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "fileName":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        content.setFileName(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setFileName(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "contentCompressed":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        content.setContentCompressed(value.asBoolean());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentCompressed(null);}

            setCustomProperty(key,value);}
        break;
        }
    case "contentCompressionAlgo":
        {if(preferField){if(content==null){ content=new FsFileContent();}
        content.setContentCompressionAlgo(value.asString());
            getProperties().removeIf(x -> Objects.equals(key, x.getName()));}
        else{if(content!=null){content.setContentCompressionAlgo(null);}

            setCustomProperty(key,value);}
        break;
        }
        default: {
            // Names without a field are stored as custom properties whatever preferField says.
            setCustomProperty(key, value);
            break;
        }
    }        }
    }

    /**
     * Resets the instance through the null branch of copyFrom; content ends up null rather than an
     * empty holder.
     */
    public void clear() {
        copyFrom(null);}
    /**
     * Collects whatever content.names() reports, every custom property name, and each known trace,
     * owner, name, id and tenant field that is set. Being a HashSet, it holds a name once even if
     * both a field and a custom entry carry it, and its iteration order is unspecified, which is
     * the order the map builders below inherit.
     */
    public Set<String> names(){
    Set<String> all = new HashSet<>();
            if (content != null) {
            all.addAll(content.names());
        }
    if(getProperties() != null) {
        all.addAll(getProperties().stream().map(x -> x.getName()).collect(Collectors.toList()));
    }
    if(permissions!=null && permissions.getOwner()!=null){
        all.add("ownerUser");
    }
        if(!NBlankable.isBlank(getName())){all.add("name");}
        if(getTrace()!=null){
        if (getTrace().getCreationDate() != null) {
            all.add("creationDate");
        }
        if (getTrace().getModificationDate() != null) {
            all.add("modificationDate");
        }
        if (getTrace().getCreationUser() != null) {
            all.add("creationUser");
        }
        if (getTrace().getModificationUser() != null) {
            all.add("modificationUser");
        }}
        if(!NBlankable.isBlank(getId())){all.add("id");}
        if(!NBlankable.isBlank(getTenant())){all.add("tenant");}
    return all;}

    /**
     * Builds a new list of the resolved properties on each call.
     */
    public List<AppProperty> toList() {
        return new ArrayList<>(toPropertyMap().values());
    }

    /**
     * Array form of the same resolved properties; unUseFields relies on it being built before any
     * field changes.
     */
    public AppProperty[] toArray() {
        return toPropertyMap().values().toArray(new AppProperty[0]);
    }

    /**
     * Converts each resolved value to its deconstructed form, keeping null values as null entries;
     * toString formats this map.
     */
    public Map<String, Object> deconstruct() {
        Map<String, AppPropertyValue> valueMap = toValueMap();
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, AppPropertyValue> entry : valueMap.entrySet()) {
            AppPropertyValue value = entry.getValue();
            result.put(entry.getKey(), value == null ? null : value.deconstruct());
        }
        return result;
    }

    /**
     * Resolves each name from names() through getProperty, so field values win over custom ones; a
     * name that resolves to nothing is kept with a null property.
     */
    public Map<String, AppProperty> toPropertyMap() {
        Map<String, AppProperty> link = new LinkedHashMap<>();
        for (String s : names()) {
            AppProperty property=getProperty(s);
        if(property==null){
            property=getProperty(s);
        }
            link.put(s, property);
        }
        return link;
    }

    /**
     * Same resolution as toPropertyMap but keeps only each property's value; every name must
     * resolve to a property, since getValue() is called on the result.
     */
    public Map<String, AppPropertyValue> toValueMap() {
        Map<String, AppPropertyValue> link = new LinkedHashMap<>();
        for (String s :   names()) {
            AppProperty property=getProperty(s);
        if(property==null){
            property=getProperty(s);
        }
            link.put(s, property.getValue());
        }
        return link;
    }

    /**
     * Like toValueMap, with each value turned into a plain Java object through asObject().
     */
    public Map<String, Object> toMap() {
        Map<String, Object> link = new LinkedHashMap<>();
        for (String s :   names()) {
            AppProperty property=getProperty(s);
        if(property==null){
            property=getProperty(s);
        }
            link.put(s, property.getValue().asObject());
        }
        return link;
    }


}
