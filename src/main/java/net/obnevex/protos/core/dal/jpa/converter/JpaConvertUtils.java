/*
 * Holds the separator characters and helpers shared by the JPA converters, plus a lazily computed
 * database dialect. Loading the class registers two mappers between AppPermissionsInfo and its
 * embeddable form in AbstractAppRepoBase.MAPPERS, and init exists to trigger that loading.
 * getDatabaseDialectAndVersion reads Spring configuration once and keeps the result in a static
 * field for later calls.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import java.util.Collection;

import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.artifact.NVersion;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NUnsupportedOperationException;
import net.obnevex.protos.core.dal.AbstractAppRepoBase;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.config.PDatabaseDialect;
import net.obnevex.protos.core.infra.config.PDatabaseDialectAndVersion;
import net.obnevex.protos.core.infra.config.PDatabaseKind;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

import org.springframework.core.env.Environment;

public class JpaConvertUtils {
    /**
     * Null until getDatabaseDialectAndVersion first fills it; later calls return this value
     * without rereading the Environment.
     */
    public static PDatabaseDialectAndVersion databaseDialectAndVersion=null;
    /**
     * These single characters delimit stored entries: SEP1 wraps each one, SEP2 follows the key,
     * and EQ separates type from value.
     */
    public static final String EQ="\u2982";
    public static final String SEP1="\u2E19";
    public static final String SEP2="\u232C";
    static {
        // Runs once, when the class is initialized, registering one mapper in each direction.
        AbstractAppRepoBase.MAPPERS.tryRegister(AppPermissionsInfo.class, JpaAppPermissionsInfoEmbeddable.class, new AppPermissionsInfoToJpaMapper());
        AbstractAppRepoBase.MAPPERS.tryRegister(JpaAppPermissionsInfoEmbeddable.class, AppPermissionsInfo.class, new AppPermissionsInfoFromJpaMapper());
    }

    // Calling this forces the static mapper registration above
    public static void init(){
    }

    public static String convertNonBlankStringCollectionToString(Collection<String> info){
        return convertNonBlankStringCollectionToString(info,null);
    }

    /**
     * A null collection gives null, and one holding only blank strings gives the empty string.
     * Otherwise the separator also opens and closes the text: a, blank, b with a null sep gives
     * SEP1 a SEP1 b SEP1.
     */
    public static String convertNonBlankStringCollectionToString(Collection<String> info,String sep){
        if (info == null) {
            return null;
        }
        if (sep == null) {
            sep = SEP1;
        }
        info = info.stream()
                .filter(NBlankable::isNonBlank)
                .toList();
        if (info.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(sep);
        for (String name : info) {
            sb.append(validate(name));
            sb.append(sep);
        }
        return sb.toString();
    }


    public static PDatabaseDialectAndVersion getDatabaseDialectAndVersion() {
        if(databaseDialectAndVersion==null){
            Environment environment = App.getBean(Environment.class).get();
            // A missing or unknown kind falls back to JPA.
            PDatabaseKind kind = PDatabaseKind.parse(environment.getProperty("protos.dal.database.kind")).orElse(PDatabaseKind.JPA);
            NId dialectId = NId.get(environment.getProperty("protos.dal.database.dialect")).orElse(null);
            // The dialect comes from the artifact part of the configured id; if that does not
            // parse, MONGODB kind implies the MONGODB dialect and any other kind gives UNKNOWN.
            // The version is the id's version, or BLANK when there is no id.
            PDatabaseDialect dialect = PDatabaseDialect.parse(dialectId==null?null:dialectId.artifactId()).orElseGet(() -> {
                switch (kind) {
                    case MONGODB: {
                        return PDatabaseDialect.MONGODB;
                    }
                    default: {
                        return PDatabaseDialect.UNKNOWN;
                    }
                }
            });
            databaseDialectAndVersion= new PDatabaseDialectAndVersion(kind, dialect, dialectId == null ? NVersion.BLANK : dialectId.version());
        }
        return databaseDialectAndVersion;
    }

    /**
     * Returns its argument unchanged, null included, and throws NUnsupportedOperationException
     * when it contains the EQ character; the loop checks EQ alone.
     */
    public static final String validate(String any){
        if(any==null){
            return null;
        }
        for(char c:any.toCharArray()){
            if(c==EQ.charAt(0)){
                throw new NUnsupportedOperationException(NMsg.ofC("'%s', '%s' and '%s' are special chars and cannot be used in '%s'",EQ,SEP1,SEP2,any));
            }
        }
        return any;
    }

    /**
     * Backslash is escaped first so the backslashes added for % and _ are not doubled again; for
     * example 50%_off becomes 50\%\_off, and a single quote is doubled.
     */
    public static String escapeSql(String value) {
        return value.replace("\\", "\\\\").replace("'", "''").replace("%", "\\%").replace("_", "\\_");
    }
}
