/*
 * Declares an empty Spring service bean with no fields or methods.
 */
package net.obnevex.protos.veoni.service.impl.business;

import org.springframework.stereotype.Service;

@Service
public class VeoBusiness {
}
