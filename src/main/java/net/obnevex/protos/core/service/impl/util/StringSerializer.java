/*
 * Converts values to and from strings according to a declared Type. The exact String type passes
 * through unchanged, and any other type goes through Jackson JSON using JsonUtils' mapper.
 * formatString writes the text of a JSON tree. parseString reads a tree and converts it to the
 * full generic Type, so a type such as List<Foo> yields Foo elements. Null gives null in both
 * directions.
 */
package net.obnevex.protos.core.service.impl.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Type;

import net.obnevex.protos.core.infra.util.JsonUtils;

public class StringSerializer {
    public static  String formatString(Object s, Type t){
        if(s==null){
            return null;
        }
        // Matches on the type name, so only java.lang.String takes the plain path; Object or
        // CharSequence is written as JSON with quotes.
        switch (t.getTypeName()){
            case "java.lang.String":{
                return s.toString();
            }
            default: {
                ObjectMapper om = JsonUtils.newObjectMapper();
                JsonNode tt = om.valueToTree(s);
                return tt.toString();
            }
        }
    }

    public static <T> T parseString(String s,Type t){
        if(s==null){
            return null;
        }
        switch (t.getTypeName()){
            case "java.lang.String":{
                return (T)s;
            }
            default: {
                // For a non-String type an empty string means no value and parses to null.
                if(s.isEmpty()){
                    return null;
                }
                ObjectMapper om = JsonUtils.newObjectMapper();
                JsonNode tt = null;
                try {
                    tt = om.readTree(s);
                } catch (JsonProcessingException e) {
                    // Malformed JSON is rethrown as an unchecked exception.
                    throw new RuntimeException(e);
                }
                return (T) om.convertValue(tt, om.constructType(t));
            }
        }
    }
}
