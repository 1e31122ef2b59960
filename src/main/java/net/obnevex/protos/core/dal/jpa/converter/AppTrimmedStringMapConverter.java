/*
 * Stores a string-to-string map in one column. Each key is joined to its value by U+2982, each
 * pair is closed by U+2E19, and one extra U+2E19 opens the string. Keys and values are stripped,
 * and pairs missing either side are dropped before writing. Reading rebuilds a LinkedHashMap in
 * stored order.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;

@Converter(autoApply = false)
public class AppTrimmedStringMapConverter implements AttributeConverter<Map<String,String>, String> {

    @Override
    public String convertToDatabaseColumn(Map<String,String> info) {
        if (info == null) {
            return null;
        }
        Map<String,String> info2 =new LinkedHashMap<>();
        // A pair survives only when both the stripped key and the stripped value are non-null; for
        // example {" k ": " v ", "x": " "} keeps only k mapped to v. The LinkedHashMap keeps the
        // caller's iteration order, and if two keys strip to the same text, the later value wins.
        info.entrySet().stream().map(x -> {
            String k1 = NStringUtils.stripToNull(x.getKey());
            String v1 = NStringUtils.stripToNull(x.getValue());
            if(k1 != null && v1 != null){
                return new AbstractMap.SimpleEntry<>(k1,v1);
            }
            return null;
        }).filter(x -> x != null).forEach(e1 -> {
            info2.put(e1.getKey(),e1.getValue());
        });
        // An empty result is written as "" rather than null, and reading maps a blank column back
        // to an empty map, so an empty map round-trips as empty and not as null.
        if (info2.isEmpty()) {
            return "";
        }
        StringBuilder sb=new StringBuilder();
        sb.append("\u2e19");
        for (Map.Entry<String,String> e : info2.entrySet()) {
            String k=JpaConvertUtils.validate(e.getKey());
            String v=JpaConvertUtils.validate(e.getValue());
            sb.append(k);
            sb.append("\u2982");
            sb.append(v);
            sb.append("\u2e19");
        }
        return (sb.toString());
    }

    @Override
    public Map<String,String> convertToEntityAttribute(String db) {
        if (db == null) {
            return null;
        }
        if(NBlankable.isBlank(db)){
            return new LinkedHashMap<>();
        }
        Map<String,String> info2 =new LinkedHashMap<>();
        for (String kv : NStringUtils.split(db,"\u2e19",true,true)) {
            List<String> kvl = NStringUtils.split(kv,"\u2982");
            // Pieces that split into fewer than two parts are skipped, and any parts after the
            // second are ignored.
            if(kvl.size()>=2){
                info2.put(kvl.get(0),kvl.get(1));
            }
        }
        return info2;
    }
}
