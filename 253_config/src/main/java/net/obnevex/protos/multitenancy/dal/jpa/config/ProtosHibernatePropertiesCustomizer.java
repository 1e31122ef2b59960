/*
 * Registers with Spring Boot as a Hibernate properties hook, but customize is empty, so every
 * property stays unchanged.
 */
package net.obnevex.protos.multitenancy.dal.jpa.config;

import java.util.Map;

import org.springframework.boot.autoconfigure.orm.jpa.HibernatePropertiesCustomizer;
import org.springframework.stereotype.Component;

@Component
public class ProtosHibernatePropertiesCustomizer implements HibernatePropertiesCustomizer {
    @Override
    public void customize(Map<String, Object> hibernateProperties) {
    }
}
