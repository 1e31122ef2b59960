/*
 * Declares eleven connectivity constants; the SCOM constant here belongs to a different type from
 * the port enum's SCOM.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoTrackerBoxConnectivityType {
    GSM, GPRS, LTE, CDMA, WIFI, BLUETOOTH, ETHERNET, SATELLITE, NFC, USB, SCOM
}
