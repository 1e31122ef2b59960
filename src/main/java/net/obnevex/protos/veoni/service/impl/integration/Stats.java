/*
 * Package-private holder of six long counters, all starting at zero, with no methods.
 */
package net.obnevex.protos.veoni.service.impl.integration;

class Stats{
    long all;
    long ok;
    long bad_km;
    long err;
    long bad_speed;
    long bad_duration;
}
