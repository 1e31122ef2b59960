/*
 * Registers a Spring bean on Spring Boot's Hibernate properties customization hook that
 * contributes no settings of its own.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.config;

import java.util.Map;

import org.springframework.boot.hibernate.autoconfigure.HibernatePropertiesCustomizer;
import org.springframework.stereotype.Component;

/**
 * Component scanning makes this a bean, so Spring Boot finds it among the Hibernate property
 * customizers it applies.
 */
@Component
public class ProtosHibernatePropertiesCustomizer implements HibernatePropertiesCustomizer {

    /**
     * Leaves the Hibernate properties exactly as configured.
     */
    public void customize(Map<String, Object> hibernateProperties) {
    }
}
