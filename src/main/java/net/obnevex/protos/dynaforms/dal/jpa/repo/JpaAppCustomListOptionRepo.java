/*
 * Stores custom list options through Spring Data, with all methods inherited from JpaRepository.
 */
package net.obnevex.protos.dynaforms.dal.jpa.repo;

import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaAppCustomListOption;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * saveFormNode saves each node's options here before it saves the node itself.
 */
@Repository
public interface JpaAppCustomListOptionRepo extends JpaRepository<JpaAppCustomListOption, Long> {

}
