package net.obnevex.protos.core.dal.mongodb.config;

import net.obnevex.protos.core.infra.decorator.AppSharedEntity;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

/**
 * Scans every package under net.obnevex.protos for repositories, skipping those annotated with
 * AppSharedEntity.
 */
@Configuration
@EnableMongoRepositories(
        value = {
                "net.obnevex.protos"
        },
        excludeFilters = {
            @ComponentScan.Filter(
                    type = FilterType.ANNOTATION,
                    value = {
                            AppSharedEntity.class
                    }
            ),
            // Spring Data JPA repositories (dal.jpa) are the JPA store's
            @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = JpaRepository.class)
        }
)
public class ProtosBaseMongoAppConfig {

}
