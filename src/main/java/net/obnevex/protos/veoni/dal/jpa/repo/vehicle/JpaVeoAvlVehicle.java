/*
 * Declares an empty class with no fields, constructors or methods.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.vehicle;

public class JpaVeoAvlVehicle {
}
