/*
 * Holds the metadata of one stored file or folder as a persistent entity and lets callers read and
 * write it as one flat set of named properties. Sixteen well-known names (name, id, tenant, the
 * trace dates and users, ownerUser and the content fields) map onto typed fields of the entity,
 * its content, its trace and its permissions. Any other name lives in a free list of custom
 * properties. getProperty and setProperty connect the two: reads prefer the field and fall back to
 * the list, and writes pick field or list through a preferField flag. names() collects every
 * populated name, and the map, array and toString views look each one up through getProperty.
 */
package net.obnevex.protos.modules.files.infra.entity;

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
import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.infra.model.FsFileEntry;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;

/**
 * Persistent file-metadata entity whose typed fields and custom property list are kept apart by
 * setProperty, so a well-known name is normally stored in only one of the two places.
 */
@AppPersistentEntity(module = "Files")
@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Files")
public class FsFileInfo extends AppEntity implements Serializable, Cloneable {

    /**
     * Entries are deep-copied one by one in copyFrom and are not exposed through any property
     * name.
     */
    private FsFileEntry[] entries;
    /**
     * Starts as an empty content object, so content-backed writes on a fresh instance go straight
     * into it; copyFrom and clear can set it to null, which is why every content access checks for
     * null first.
     */
    private FsFileContent content = new FsFileContent();
    /**
     * These flags are copied by copyFrom and reset to false by clear, but no property name reads
     * or writes them.
     */
    private boolean folder;
    private boolean hideFolderIfEmpty;
    private boolean broken;
    /**
     * Supplies the owner behind the "ownerUser" property; may be null, and setProperty creates it
     * when an owner is written.
     */
    private AppPermissionsInfo permissions;

    /**
     * Custom properties for names with no dedicated field; null on a new instance and after clear,
     * and created when first written.
     */
    private List<AppProperty> properties;
    
    /**
     * Leaves content empty and the custom property list null.
     */
    public FsFileInfo() {
    }

    /**
     * Copies the source, then replays its custom list through useFields, so a list entry whose
     * name matches a field is moved onto that field.
     */
    public FsFileInfo(FsFileInfo properties) {
        copyFrom(properties);
        useFields();
    }

    /**
     * Loads the array into the custom list, then useFields moves well-known names onto fields; for
     * example, name="report.pdf" plus color="red" leaves name in the field and only color in the
     * list.
     */
    public FsFileInfo(AppProperty[] properties) {
        setPropertiesFromArray(properties);
        useFields();
    }

    @Override
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    public FsFileInfoRef toRef() {
        return FsFileInfoRef.of(this);
    }

    public FsFileInfo copy() {
        return clone();
    }

    /**
     * Property elements, permissions and trace get their own copies so that edits to the clone do
     * not reach back into this instance; the other fields are kept as super.clone returns them.
     */
    @Override
    public FsFileInfo clone() {
        FsFileInfo copy = (FsFileInfo) super.clone();
        if (copy.getProperties() != null && copy.getProperties() != null) {
            copy.properties = copy.getProperties().stream().map(x -> x.clone()).collect(Collectors.toCollection(ArrayList::new));
        }
        if (copy.getPermissions() != null) {
            copy.setPermissions(getPermissions().clone());
        }
        if (copy.getTrace() != null) {
            copy.setTrace(getTrace().clone());
        }
        return copy;
    }

    /**
     * Returns the live list, or null, so changes a caller makes to it change this entity directly.
     */
    public List<AppProperty> getProperties() {
        return properties;
    }

    /**
     * Reuses the held list object: it clears it, then fills it through AppPropertyUtils.setProps.
     * Because the list is cleared first, the argument must not be the list returned by
     * getProperties, and useFields copies it for this reason. Entries are stored as given and are
     * not routed to fields.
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
     * A null array becomes an empty one, so the result is an empty list rather than null.
     */
    public FsFileInfo setPropertiesFromArray(AppProperty[] properties) {
        if (properties == null) {
            properties = new AppProperty[0];
        }
        setProperties(Arrays.asList(properties));
        return this;
    }

    /**
     * Renders the deconstructed name-to-value map with SimpleJsonFormatter.
     */
    @Override
    public String toString() {
        return SimpleJsonFormatter.format(deconstruct());
    }

    /**
     * Snapshots the custom list before setProperties clears it, then replays each entry with
     * preferField=true. Well-known names land in their fields and drop out of the list, and other
     * names return to the list.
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
     * Undoes useFields: the toArray snapshot is taken before the loop, then each property is
     * rewritten with preferField=false. That clears its field and stores the value in the custom
     * list; for example, a name field of "a.txt" becomes a custom "name" entry.
     */
    public void unUseFields() {
        for (AppProperty property : toArray()) {
            setProperty(property.getName(), property.getValue(), false);
        }
    }

    /**
     * Looks only at the custom list, matching the exact name and taking the first match; returns
     * null when the list is absent or has no match, and never reads the fields.
     */
    public AppProperty getCustomProperty(String name) {
        return getProperties() == null ? null : getProperties().stream().filter(x -> Objects.equals(name, x.getName())).findFirst().orElse(null);
    }

    /**
     * Custom values written this way are tagged with the source "user".
     */
    public void setCustomProperty(String name, AppPropertyValue value) {
        setCustomProperty(AppProperty.of(name, value, "user"));
    }

    /**
     * A null property is ignored, and the list is created on first use before
     * AppPropertyUtils.setProp adds or replaces the entry.
     */
    public void setCustomProperty(AppProperty prop) {
        if (prop != null) {
            if (properties == null) {
                properties = new ArrayList<>();
            }
            AppPropertyUtils.setProp(properties,prop, true);
        }
    }

    

    /**
     * True when the name resolves to nothing, to a null value, or to a value that reports isNull,
     * so an absent property and an explicit null are treated the same.
     */
    public boolean getIsNullProperty(String name) {
        AppProperty property = getProperty(name);
        return property == null || property.getValue() == null || property.getValue().isNull();
    }

    /**
     * Resolves a name to a property, field first: each well-known case builds a fresh
     * "user"-tagged property from its field when that field holds a non-blank or non-null value,
     * and otherwise falls back to the custom list.
     */
    public AppProperty getProperty(String name) {
        // The switch matches the stripped key, so " name " reaches the name case, but each
        // fallback searches the custom list with the unstripped name.
        String key = NStringUtils.strip(name);

        switch (key) {
            case "name": {
                if (!NBlankable.isBlank(getName())) {
                    return AppProperty.ofString(key, getName(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentId": {
                if (content != null && !NBlankable.isBlank(content.getContentId())) {
                    // The content id is returned in its string form.
                    return AppProperty.ofString(key, content.getContentId().toString(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentStoredSize": {
                if (content != null && !NBlankable.isBlank(content.getContentStoredSize())) {
                    // Sizes come back as long-typed properties, matching asLong in setProperty.
                    return AppProperty.ofLong(key, content.getContentStoredSize(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentOriginalSize": {
                if (content != null && !NBlankable.isBlank(content.getContentOriginalSize())) {
                    return AppProperty.ofLong(key, content.getContentOriginalSize(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentVolume": {
                if (content != null && !NBlankable.isBlank(content.getContentVolume())) {
                    return AppProperty.ofString(key, content.getContentVolume(), "user");
                }
                return getCustomProperty(name);
            }
            case "creationDate": {
                if (getTrace() != null && getTrace().getCreationDate() != null) {
                    // Trace dates come back as instant-typed properties, matching asInstant in
                    // setProperty.
                    return AppProperty.ofInstant(key, getTrace().getCreationDate(), "user");
                }
                return getCustomProperty(name);
            }
            case "modificationDate": {
                if (getTrace() != null && getTrace().getModificationDate() != null) {
                    return AppProperty.ofInstant(key, getTrace().getModificationDate(), "user");
                }
                return getCustomProperty(name);
            }
            case "creationUser": {
                if (getTrace() != null && getTrace().getCreationUser() != null) {
                    // User references are returned as their string form; setProperty turns that
                    // string back into a reference with AppUserRef.parse.
                    return AppProperty.ofString(key, getTrace().getCreationUser().toString(), "user");
                }
                return getCustomProperty(name);
            }
            case "modificationUser": {
                if (getTrace() != null && getTrace().getModificationUser() != null) {
                    return AppProperty.ofString(key, getTrace().getModificationUser().toString(), "user");
                }
                return getCustomProperty(name);
            }
            case "ownerUser": {
                if (getPermissions() != null && getPermissions().getOwner() != null) {
                    // The owner comes from permissions, so this is null-checked like the trace
                    // cases.
                    return AppProperty.ofString(key, getPermissions().getOwner().toString(), "user");
                }
                return getCustomProperty(name);
            }
            case "id": {
                if (!NBlankable.isBlank(getId())) {
                    return AppProperty.ofString(key, getId(), "user");
                }
                return getCustomProperty(name);
            }
            case "tenant": {
                if (!NBlankable.isBlank(getTenant())) {
                    return AppProperty.ofString(key, getTenant(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentType": {
                if (content != null && !NBlankable.isBlank(content.getContentType())) {
                    return AppProperty.ofString(key, content.getContentType(), "user");
                }
                return getCustomProperty(name);
            }
            case "fileName": {
                if (content != null && !NBlankable.isBlank(content.getFileName())) {
                    return AppProperty.ofString(key, content.getFileName(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentCompressed": {
                if (content != null && !NBlankable.isBlank(content.getContentCompressed())) {
                    // The compressed flag comes back as a boolean-typed property, matching
                    // asBoolean in setProperty.
                    return AppProperty.ofBoolean(key, content.getContentCompressed(), "user");
                }
                return getCustomProperty(name);
            }
            case "contentCompressionAlgo": {
                if (content != null && !NBlankable.isBlank(content.getContentCompressionAlgo())) {
                    return AppProperty.ofString(key, content.getContentCompressionAlgo(), "user");
                }
                return getCustomProperty(name);
            }
        }
        // Names with no dedicated field are served only from the custom list.
        return getCustomProperty(name);

    }

    /**
     * Replaces every field of this instance with copies taken from another instance. Passing null
     * resets the instance to an empty state, which is how clear works.
     */
    public void copyFrom(FsFileInfo other) {
        if (other != null) {
            // Each entry is copied with FsFileEntry.copy; a null source array stays null.
            this.entries = other.entries == null ? null : Arrays.stream(other.entries).map(FsFileEntry::copy).toArray(FsFileEntry[]::new);
            // A null source content is kept as null here, unlike a new instance, which starts with
            // empty content.
            if (other.content != null) {
                this.content = other.content.copy();
            } else {
                this.content = null;
            }
            this.setTrace(new AppTraceInfo(other.getTrace()));
            this.setId(other.getId());
            this.setTenant(other.getTenant());
            this.setName(other.getName());
            this.setId(other.getId());
            this.folder = other.folder;
            this.hideFolderIfEmpty = other.hideFolderIfEmpty;
            this.broken = other.broken;
            this.permissions = other.permissions == null ? null : other.permissions.copy();
            this.setTrace(new AppTraceInfo(other.getTrace()));
            this.permissions = new AppPermissionsInfo(other.getPermissions());
            // A fresh list is always built here, so this instance never holds the source's list
            // object.
            this.properties = new ArrayList<>();
            AppPropertyUtils.setProps(this.properties, other.properties, true);
        } else {
            // Reset state: trace becomes a trace built from null, while content, permissions and
            // the custom list are null and the flags are false.
            this.entries = null;
            this.content = null;
            this.setTrace(new AppTraceInfo(null));
            this.setId(null);
            this.setTenant(null);
            this.setName(null);
            this.setId(null);
            this.folder = false;
            this.hideFolderIfEmpty = false;
            this.broken = false;
            this.permissions = null;
            this.properties = null;
        }
    }

    /**
     * Writing a null value clears both the matching field and any custom entry of that name.
     */
    public void removeProperty(String name) {
        setProperty(name, null, true);
    }

     /**
      * Writes default to preferField=true, so well-known names go to their fields.
      */
     public void setProperty(AppProperty p) {
        setProperty(p, true);
    }

    public void setProperty(AppProperty p,boolean preferField) {
        // The property must be non-null, since its name and value are read directly.
        setProperty(p.getName(), p.getValue(),preferField);
    }

    public void setProperty(String name, AppPropertyValue value) {
        setProperty(name, value, true);
    }

    /**
     * With a null or isNull value, removes the name from both stores. Otherwise a well-known name
     * goes to its field when preferField is true, and any custom duplicate is dropped. When
     * preferField is false the field is cleared and the value falls through to the custom list,
     * and unknown names always go to the list.
     */
    public void setProperty(String name, AppPropertyValue value,boolean preferField) {
        String key = NStringUtils.strip(name);
        if (value == null || value.isNull()) {
            if (getProperties() != null) {
                // Custom entries are removed by the stripped key before the field is cleared, so
                // neither store keeps a stale value.
                getProperties().removeIf(x -> Objects.equals(key, x.getName()));
            }
            switch (key) {
                case "name": {
                    setName(null);
                    break;
                }
                case "contentId": {
                    if (content != null) {
                        content.setContentId(null);
                    };
                    break;
                }
                case "contentStoredSize": {
                    if (content != null) {
                        content.setContentStoredSize(null);
                    };
                    break;
                }
                case "contentOriginalSize": {
                    if (content != null) {
                        content.setContentOriginalSize(null);
                    };
                    break;
                }
                case "contentVolume": {
                    if (content != null) {
                        content.setContentVolume(null);
                    };
                    break;
                }
                case "creationDate": {
                    if (getTrace() != null) {
                        getTrace().setCreationDate(null);
                    };
                    if (getTrace() != null) {
                        getTrace().setCreationDate(null);
                    };
                    break;
                }
                case "modificationDate": {
                    if (getTrace() != null) {
                        getTrace().setModificationDate(null);
                    };
                    if (getTrace() != null) {
                        getTrace().setModificationDate(null);
                    };
                    break;
                }
                case "creationUser": {
                    if (getTrace() != null) {
                        getTrace().setCreationUser(null);
                    };
                    if (getTrace() != null) {
                        getTrace().setCreationUser(null);
                    };
                    break;
                }
                case "modificationUser": {
                    if (getTrace() != null) {
                        getTrace().setModificationUser(null);
                    };
                    if (getTrace() != null) {
                        getTrace().setModificationUser(null);
                    };
                    break;
                }
                case "ownerUser": {
                    if (getPermissions() != null) {
                        getPermissions().setOwner(null);
                    };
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
                    if (content != null) {
                        content.setContentType(null);
                    };
                    break;
                }
                case "fileName": {
                    if (content != null) {
                        content.setFileName(null);
                    };
                    break;
                }
                case "contentCompressed": {
                    if (content != null) {
                        content.setContentCompressed(null);
                    };
                    break;
                }
                case "contentCompressionAlgo": {
                    if (content != null) {
                        content.setContentCompressionAlgo(null);
                    };
                    break;
                }
                default: {
                    // Unknown names are also removed by their unstripped spelling, which the
                    // stripped-key removal above can miss.
                    if (getProperties() != null) {
                        getProperties().removeIf(x -> Objects.equals(name, x.getName()));
                    }
                    break;
                }
            }
        } else {
            // Makes sure the list exists, since every branch below either removes from it or adds
            // to it.
            if (getProperties() == null) {
                setProperties(new ArrayList<>());
            }
            switch (key) {
                case "name": {
                    // For example, setProperty("name", "a.txt", true) sets the name field, deletes
                    // any custom "name" entry and returns; with false it clears the field and
                    // continues to the custom write at the end.
                    if (preferField) {
                        setName(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    setName(null);
                    break;
                }
                case "creationDate": {
                    // The trace is created on demand so that a date or user can be stored on an
                    // entity whose trace is null.
                    if (getTrace() == null) {
                        setTrace(new AppTraceInfo());
                    }
                    if (getTrace() == null) {
                        setTrace(new AppTraceInfo());
                    }
                    if (preferField) {
                        getTrace().setCreationDate(value.asInstant());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    getTrace().setCreationDate(null);
                    break;
                }
                case "modificationDate": {
                    if (getTrace() == null) {
                        setTrace(new AppTraceInfo());
                    }
                    if (preferField) {
                        getTrace().setModificationDate(value.asInstant());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    getTrace().setModificationDate(null);
                    break;
                }
                case "creationUser": {
                    if (getTrace() == null) {
                        setTrace(new AppTraceInfo());
                    }
                    if (preferField) {
                        // The value's string is parsed into a user reference; the getter produces
                        // that string form for this key.
                        getTrace().setCreationUser(AppUserRef.parse(value.asString()));
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    getTrace().setCreationUser(null);
                    break;
                }
                case "modificationUser": {
                    if (getTrace() == null) {
                        setTrace(new AppTraceInfo());
                    }
                    if (preferField) {
                        getTrace().setModificationUser(AppUserRef.parse(value.asString()));
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    getTrace().setModificationUser(null);
                    break;
                }
                case "ownerUser": {
                    if (getPermissions() == null) {
                        // Permissions are created on demand to hold the owner.
                        setPermissions(new AppPermissionsInfo());
                    }
                    if (preferField) {
                        getPermissions().setOwner(AppUserRef.parse(value.asString()));
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    getPermissions().setOwner(null);
                    break;
                }
                case "id": {
                    if (preferField) {
                        setId(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    setId(null);
                    break;
                }
                case "tenant": {
                    if (preferField) {
                        setTenant(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    setTenant(null);
                    break;
                }
                case "contentId": {
                    if (preferField) {
                        // Content may be null after copyFrom or clear, so it is recreated before
                        // any content field is written.
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        String text = value.asString();
                        // Unlike the other content strings, the id is stripped to null, so a blank
                        // id such as "  " is stored as absent and getProperty then falls back to
                        // the custom list.
                        content.setContentId(NStringUtils.stripToNull(text));
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentId(null);
                    }
                    break;
                }
                case "contentStoredSize": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        // Converted with asLong, so the value must be readable as a long.
                        content.setContentStoredSize(value.asLong());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentStoredSize(null);
                    }
                    break;
                }
                case "contentOriginalSize": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        content.setContentOriginalSize(value.asLong());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentOriginalSize(null);
                    }
                    break;
                }
                case "contentVolume": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        content.setContentVolume(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentVolume(null);
                    }
                    break;
                }
                case "contentType": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        content.setContentType(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentType(null);
                    }
                    break;
                }
                case "fileName": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        content.setFileName(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setFileName(null);
                    }
                    break;
                }
                case "contentCompressed": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        // Converted with asBoolean before being stored as the compressed flag.
                        content.setContentCompressed(value.asBoolean());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentCompressed(null);
                    }
                    break;
                }
                case "contentCompressionAlgo": {
                    if (preferField) {
                        if (content == null) {
                            content = new FsFileContent();
                        }
                        content.setContentCompressionAlgo(value.asString());
                        getProperties().removeIf(x -> Objects.equals(key, x.getName()));
                        return;
                    }
                    if (content != null) {
                        content.setContentCompressionAlgo(null);
                    }
                    break;
                }
            }
            // Reached for unknown names and for well-known names written with preferField=false,
            // storing the value under the stripped key with the source "user".
            setCustomProperty(key, value);
        }
    }

    /**
     * Resets to the same empty state as copyFrom(null), including a null content and a null custom
     * list.
     */
    public void clear() {
        copyFrom(null);
    }

    /**
     * Collects every name that currently holds a value: whatever content reports, all custom
     * names, and each field-backed name whose field is set. Blank strings and null references are
     * left out, matching the checks in getProperty.
     */
    public Set<String> names() {
        // A HashSet removes names present in both a field and the list, but its iteration order is
        // not defined, so the map views below have no fixed key order.
        Set<String> all = new HashSet<>();
        if (content != null) {
            all.addAll(content.names());
        }
        if(getProperties()!=null) {
            all.addAll(getProperties().stream().map(x->x.getName()).collect(Collectors.toList()));
        }
        if (permissions != null && permissions.getOwner() != null) {
            all.add("ownerUser");
        }
        if (!NBlankable.isBlank(getName())) {
            all.add("name");
        }
        if (getTrace() != null) {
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
            }
        }
        if (!NBlankable.isBlank(getId())) {
            all.add("id");
        }
        if (!NBlankable.isBlank(getTenant())) {
            all.add("tenant");
        }
        return all;
    }

    /**
     * Built from the same name-by-name lookups as toPropertyMap.
     */
    public List<AppProperty> toList() {
        return new ArrayList<>(toPropertyMap().values());
    }

    public AppProperty[] toArray() {
        return toPropertyMap().values().toArray(new AppProperty[0]);
    }

    /**
     * Converts each property value to plain objects through its own deconstruct, keeping null
     * values as null; toString formats this map.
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
     * One getProperty lookup per name from names(), so a field-backed value takes priority over a
     * custom entry of the same name.
     */
    public Map<String, AppProperty> toPropertyMap() {
        Map<String, AppProperty> link = new LinkedHashMap<>();
        for (String name : names()) {
            AppProperty property = getProperty(name);
            if(property==null){
                property=getProperty(name);
            }
            link.put(name, property);
        }
        return link;
    }

    /**
     * Same walk as toPropertyMap, but each property is reduced to its value.
     */
    public Map<String, AppPropertyValue> toValueMap() {
        Map<String, AppPropertyValue> link = new LinkedHashMap<>();
        for (String name : names()) {
            AppProperty property = getProperty(name);
            if(property==null){
                property=getProperty(name);
            }
            link.put(name, property.getValue());
        }
        return link;
    }

    /**
     * Same walk again, reducing each value to a plain object through asObject.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> link = new LinkedHashMap<>();
        for (String name : names()) {
            AppProperty property = getProperty(name);
            if(property==null){
                property=getProperty(name);
            }
            link.put(name, property.getValue().asObject());
        }
        return link;
    }
}
