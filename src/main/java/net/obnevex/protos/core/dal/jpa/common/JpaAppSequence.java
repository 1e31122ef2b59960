package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppMinimalEntity;

/**
 * A named sequence of the tenant: its id is the sequence name, its value the next one to hand out.
 */
@Entity(
        name = "AppSequence"
)
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class JpaAppSequence extends JpaAppMinimalEntity {
    private Long value;
}
