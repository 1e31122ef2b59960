/*
 * Stores form nodes through Spring Data, keyed by String ids.
 */
package net.obnevex.protos.dynaforms.dal.jpa.repo;

import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaFormNode;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * The form repos save each node here only after its children and options.
 */
@Repository
public interface JpaFormNodeRepo extends JpaRepository<JpaFormNode,String> {
}
