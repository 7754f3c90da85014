// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): reads the OpenVPN config text format
// (directives one a line, quoted arguments, comments, inline <tag> blocks) and makes a VpnProfile of it.
package de.ixvetix.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.ixvetix.openvpn.VpnProfile;

public class ConfigParser {
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    /** Every occurrence of each directive, with its arguments (the directive itself first). */
    private final Map<String, List<List<String>>> options = new HashMap<>();
    /** The body of each inline block, by tag. */
    private final Map<String, String> inline = new HashMap<>();

    /**
     * Reads the config text. The key set and the bytes beside it are taken as the caller passes them, but
     * the text is read as plain config: this stand-in decrypts nothing.
     */
    public void parseConfig(String config, String keyset, byte[] associatedData) throws IOException, ConfigParseError {
        BufferedReader reader = new BufferedReader(new StringReader(config));
        String line;
        int number = 0;
        while ((line = reader.readLine()) != null) {
            number++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder body = new StringBuilder();
                String inner = reader.readLine();
                while (inner != null && !inner.trim().equals("</" + tag + ">")) {
                    body.append(inner).append('\n');
                    inner = reader.readLine();
                    number++;
                }
                if (inner == null) {
                    throw new ConfigParseError("<" + tag + "> in line " + number + " is not closed");
                }
                inline.put(tag, body.toString());
                add(Arrays.asList(tag, body.toString()));
                continue;
            }
            add(split(line, number));
        }
        if (options.isEmpty()) {
            throw new ConfigParseError("No OpenVPN directive found");
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        if (!options.containsKey("client") && !options.containsKey("tls-client")) {
            throw new ConfigParseError("Not a client config: 'client' is missing");
        }
        String dev = arg("dev", "tun");
        if (!dev.startsWith("tun")) {
            throw new ConfigParseError("Only tun devices are supported, not '" + dev + "'");
        }
        VpnProfile profile = new VpnProfile();
        boolean udp = isUdp(arg("proto", "udp"));
        profile.mServerPort = port(arg("port", "1194"));
        List<Connection> connections = new ArrayList<>();
        for (List<String> remote : all("remote")) {
            if (remote.size() < 2) {
                throw new ConfigParseError("'remote' names no host");
            }
            connections.add(new Connection(remote.get(1), remote.size() > 2 ? port(remote.get(2)) : profile.mServerPort,
                    remote.size() > 3 ? isUdp(remote.get(3)) : udp));
        }
        profile.mConnections = connections.toArray(new Connection[0]);
        profile.mCaFilename = pem("ca");
        profile.mClientCertFilename = pem("cert");
        profile.mClientKeyFilename = pem("key");
        profile.mAuthUserPass = options.containsKey("auth-user-pass");
        String credentials = inline.get("auth-user-pass");
        if (credentials != null) {
            String[] lines = credentials.split("\n");
            profile.mUsername = lines[0].trim();
            profile.mPassword = lines.length > 1 ? lines[1].trim() : null;
        }
        profile.mCipher = arg("cipher", null);
        // Only the directives read above reach the profile. Any other, such as route or tls-auth,
        // is parsed into the options map and then dropped, whereas an OpenVPN client applies it.
        return profile;
    }

    private void add(List<String> args) {
        List<List<String>> list = options.get(args.get(0));
        if (list == null) {
            options.put(args.get(0), list = new ArrayList<>());
        }
        list.add(args);
    }

    private List<List<String>> all(String name) {
        List<List<String>> list = options.get(name);
        return list == null ? new ArrayList<>() : list;
    }

    /** The first argument of the last occurrence of a directive, or the default. */
    private String arg(String name, String fallback) throws ConfigParseError {
        List<List<String>> list = all(name);
        if (list.isEmpty()) {
            return fallback;
        }
        List<String> args = list.get(list.size() - 1);
        if (args.size() < 2) {
            throw new ConfigParseError("'" + name + "' needs an argument");
        }
        return args.get(1);
    }

    private String pem(String tag) throws ConfigParseError {
        String body = inline.get(tag);
        if (body == null) {
            return arg(tag, null);
        }
        if (!body.contains("-----BEGIN ") || !body.contains("-----END ")) {
            throw new ConfigParseError("<" + tag + "> holds no PEM block");
        }
        return body;
    }

    private static boolean isUdp(String proto) throws ConfigParseError {
        if (proto.startsWith("udp")) {
            return true;
        }
        if (proto.startsWith("tcp")) {
            return false;
        }
        throw new ConfigParseError("Unknown protocol '" + proto + "'");
    }

    private static String port(String port) throws ConfigParseError {
        try {
            int value = Integer.parseInt(port);
            if (value > 0 && value < 65536) {
                return port;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ConfigParseError("Bad port '" + port + "'");
    }

    /** Splits a directive line at blanks; single or double quotes keep blanks in an argument. */
    private static List<String> split(String line, int number) throws ConfigParseError {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        // A backslash is kept as a plain character here, whereas OpenVPN reads it as an escape. So
        // an escaped quote or blank in a config line splits differently than in OpenVPN.
        for (char c : line.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                if (current == null) {
                    current = new StringBuilder();
                }
            } else if (Character.isWhitespace(c)) {
                if (current != null) {
                    args.add(current.toString());
                    current = null;
                }
            } else if (c == '#' && current == null) {
                break;
            } else {
                if (current == null) {
                    current = new StringBuilder();
                }
                current.append(c);
            }
        }
        if (quote != 0) {
            throw new ConfigParseError("Unclosed quote in line " + number);
        }
        if (current != null) {
            args.add(current.toString());
        }
        return args;
    }
}
