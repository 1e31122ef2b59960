/*
 * Registers the inherited app JSON service behavior as a Spring bean, adding nothing.
 */
package net.obnevex.protos.core.dal.jpa.util;

import net.obnevex.protos.core.dal.AbstractAppJsonServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class JpaAppJsonService extends AbstractAppJsonServiceImpl {
}
