/*
 * Declares a descriptor for the JDK name service provider interface, adding no members.
 */
package dns;

import sun.net.spi.nameservice.NameServiceDescriptor;

public final class DnsNameServiceDescriptor implements NameServiceDescriptor {
}
