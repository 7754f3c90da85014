/*
 * Two authorisation kinds, PanOnly and CloudToken, identified by constant alone with no extra
 * data.
 */
package pay.model;

public enum AuthType {
    PanOnly, CloudToken;
}
