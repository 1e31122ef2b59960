/*
 * Registers Mongo custom conversions from every application-context bean annotated with
 * AppMongoConverter, so a new converter is added by annotating a bean rather than editing this
 * class.
 */
package net.obnevex.protos.core.dal.mongodb.convert;

import java.util.ArrayList;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppMongoConverter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.mongodb.core.convert.MongoCustomConversions;

@Configuration
public class MongoConverters {

    @Autowired
    private ApplicationContext ac;
    @Bean
    public MongoCustomConversions mongoCustomConversions(){
        // If no bean carries the annotation the list is empty and only the mapping layer's default
        // conversions apply.
        Map<String, Object> beansWithAnnotation = ac.getBeansWithAnnotation(AppMongoConverter.class);
        return new MongoCustomConversions(new ArrayList<>(beansWithAnnotation.values()));
    }
}
