/*
 * Loads a build description from a TSON file into plain beans: a top-level model with data-access,
 * web-service and service kinds, a version, and lists of modules, drivers and extensions. Before
 * reading, load registers a deserializer on the reader's mapper store for each component class,
 * and these registrations must come before the read call. Each deserializer takes the component's
 * id from the element's name when the element is named, and rejects an unnamed element that has no
 * id. Each of the three enums accepts extra spellings through its parse method and derives an id
 * string from its constant name.
 */
package net.obnevex.protos.build.model;

import java.util.List;

import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NElementMapperStore;
import net.obnevex.nuts.elem.NElementReader;
import net.obnevex.nuts.elem.NElementType;
import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NEnum;
import net.obnevex.nuts.util.NEnumUtils;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NToStringBuilder;

public class ProtosObjectModel {
    private DalType dal;
    private WsType ws;
    private SvcType svc;
    private List<Module> modules;
    private List<Driver> drivers;
    private List<Extension> extensions;
    private String version;

    /**
     * Creates a new reader on each call, so the registrations below apply only to this read.
     * Module, Driver and Extension get the same setup, differing only in class and error text, so
     * a change to the id rule has to be made in all three.
     */
    public static ProtosObjectModel load(NPath path) {
        NElementReader parser = NElementReader.ofTson();
        NElementMapperStore ms = parser.mapperStore();
        // Registered for named, full and plain objects and for named uplets, so a component can be
        // written as a bare object with an id field or under a name that becomes its id.
        ms.setDeserializer(new NElementType[]{
                NElementType.NAMED_OBJECT,
                NElementType.FULL_OBJECT,
                NElementType.OBJECT,
                NElementType.NAMED_UPLET,
        }, Module.class, ms.deserializerBuilderOf(Module.class)
                .configureLenient()
                .setBooleanDefaultFalse()
                .onInitializeInstance(context -> {
                    Module instance = (Module) context.instance();
                    NElement e = context.element();
                    // For a named element, the name is written into id and the blank-id check
                    // below is skipped, so a named entry needs no id field.
                    if (e.isNamed()) {
                        String n = e.asNamed().get().name().get();
                        instance.setId(n);
                    } else {
                        // An unnamed element must supply the id itself. A missing or blank id
                        // aborts the whole load with IllegalArgumentException, and the message
                        // includes the offending element.
                        if (NBlankable.isBlank(instance.getId())) {
                            throw new IllegalArgumentException("module must have an id :" + context.element());
                        }
                    }
                    return true;
                })
                .build()
        );
        ms.setDeserializer(new NElementType[]{
                NElementType.NAMED_OBJECT,
                NElementType.FULL_OBJECT,
                NElementType.OBJECT,
                NElementType.NAMED_UPLET,
        }, Driver.class, ms.deserializerBuilderOf(Driver.class)
                .configureLenient()
                .setBooleanDefaultFalse()
                .onInitializeInstance(context -> {
                    Driver instance = (Driver) context.instance();
                    NElement e = context.element();
                    if (e.isNamed()) {
                        String n = e.asNamed().get().name().get();
                        instance.setId(n);
                    } else {
                        if (NBlankable.isBlank(instance.getId())) {
                            throw new IllegalArgumentException("driver must have an id :" + context.element());
                        }
                    }
                    return true;
                })
                .build()
        );
        ms.setDeserializer(new NElementType[]{
                NElementType.NAMED_OBJECT,
                NElementType.FULL_OBJECT,
                NElementType.OBJECT,
                NElementType.NAMED_UPLET,
        }, Extension.class, ms.deserializerBuilderOf(Extension.class)
                .configureLenient().setBooleanDefaultFalse()
                .onInitializeInstance(context -> {
                    Extension instance = (Extension) context.instance();
                    NElement e = context.element();
                    if (e.isNamed()) {
                        String n = e.asNamed().get().name().get();
                        instance.setId(n);
                    } else {
                        if (NBlankable.isBlank(instance.getId())) {
                            throw new IllegalArgumentException("extension must have an id :" + context.element());
                        }
                    }
                    return true;
                })
                .build()
        );
        // Top-level entries are bound to the setters below, and elements in the module, driver and
        // extension lists go through the deserializers registered above.
        return parser.read(path, ProtosObjectModel.class);
    }

    /**
     * Common base for the three component kinds. This class does not enforce id; the deserializers
     * in load are what require it.
     */
    public static class Component {
        private DalType dal;
        private WsType ws;
        private String id;

        public DalType getDal() {
            return dal;
        }

        public void setDal(DalType dal) {
            this.dal = dal;
        }

        public WsType getWs() {
            return ws;
        }

        public void setWs(WsType ws) {
            this.ws = ws;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class Module extends Component {
        private SvcType svc;

        public SvcType getSvc() {
            return svc;
        }

        public void setSvc(SvcType svc) {
            this.svc = svc;
        }

        /**
         * id is always printed, while svc, dal and ws are added only when non-blank, so unset
         * kinds do not appear in the text.
         */
        @Override
        public String toString() {
            return NToStringBuilder.of("module")
                    .add("id", getId())
                    .addIfNonBlank("svc", getSvc())
                    .addIfNonBlank("dal", getDal())
                    .addIfNonBlank("ws", getWs())
                    .build();
        }
    }

    public static class Driver extends Component {
        /**
         * Same layout as the module text but without svc, since Component has no svc field.
         */
        @Override
        public String toString() {
            return NToStringBuilder.of("driver")
                    .add("id", getId())
                    .addIfNonBlank("dal", getDal())
                    .addIfNonBlank("ws", getWs())
                    .build();
        }
    }

    public static class Extension extends Component {
        @Override
        public String toString() {
            return NToStringBuilder.of("extension")
                    .add("id", getId())
                    .addIfNonBlank("dal", getDal())
                    .addIfNonBlank("ws", getWs())
                    .build();
        }
    }

    public enum DalType implements NEnum {
        JPA,
        MONGO,
        NONE,
        ANY;

        private final String id;

        /**
         * Adds one alias, so a value whose normalized form is MONGODB yields MONGO. For any other
         * value the callback returns null, and the outcome is left to parseEnum.
         */
        public static NOptional<DalType> parse(String value) {
            return NEnumUtils.parseEnum(value, DalType.class, enumValue -> {
                String normalizedValue = enumValue.normalizedValue();
                switch (normalizedValue) {
                    case "MONGODB": {
                        return NOptional.of(DalType.MONGO);
                    }
                    default: {
                        return null;
                    }
                }
            });
        }

        private DalType() {
            // Computed once per constant from its name with the ID_NAME format, and id() returns
            // it unchanged.
            this.id = NNameFormat.ID_NAME.format(name());
        }

        public String id() {
            return this.id;
        }
    }

    public enum WsType implements NEnum {
        REST,
        GRPC,
        NONE,
        ANY;

        private final String id;

        /**
         * Aliases: PROTOBUF and PROTOBUFF map to GRPC, REQUIRED maps to ANY, and UNSUPPORTED maps
         * to NONE. For example, a value normalizing to REQUIRED parses as ANY. Any other value is
         * left to parseEnum's own handling.
         */
        public static NOptional<WsType> parse(String value) {
            return NEnumUtils.parseEnum(value, WsType.class, enumValue -> {
                String normalizedValue = enumValue.normalizedValue();
                switch (normalizedValue) {
                    case "PROTOBUFF":
                    case "PROTOBUF": {
                        return NOptional.of(WsType.GRPC);
                    }
                    case "REQUIRED": {
                        return NOptional.of(WsType.ANY);
                    }
                    case "UNSUPPORTED": {
                        return NOptional.of(WsType.NONE);
                    }
                    default: {
                        return null;
                    }
                }
            });
        }
        private WsType() {
            this.id = NNameFormat.ID_NAME.format(name());
        }

        public String id() {
            return this.id;
        }
    }

    public enum SvcType implements NEnum {
        IMPL,
        REST;

        private final String id;
        public static NOptional<SvcType> parse(String value) {
            // There are no aliases, because the callback always returns null, so only what
            // parseEnum accepts for IMPL and REST will parse.
            return NEnumUtils.parseEnum(value, SvcType.class, enumValue -> null);
        }

        private SvcType() {
            this.id = NNameFormat.ID_NAME.format(name());
        }

        public String id() {
            return this.id;
        }
    }

    /**
     * Model-wide kinds, held separately from the dal and ws fields each component carries.
     */
    public DalType getDal() {
        return dal;
    }

    public void setDal(DalType dal) {
        this.dal = dal;
    }

    public WsType getWs() {
        return ws;
    }

    public void setWs(WsType ws) {
        this.ws = ws;
    }

    public SvcType getSvc() {
        return svc;
    }

    public void setSvc(SvcType svc) {
        this.svc = svc;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change the
     * model.
     */
    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public List<Driver> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

    public List<Extension> getExtensions() {
        return extensions;
    }

    public void setExtensions(List<Extension> extensions) {
        this.extensions = extensions;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
