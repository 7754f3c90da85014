/*
 * Gives the Webservice contract a separate type name without adding any methods.
 */
package com.obroto.bestvpn.bestvpn.services;

public interface WebserviceReserv extends Webservice {

}
