/*
 * Reads PEM blocks from a character stream line by line. readPemObject finds the next BEGIN line
 * and its type. loadObject then collects header lines and trimmed body lines up to the matching
 * END line, and Base64-decodes the body into a PemObject. Repeated calls return successive blocks.
 */
package de.ixvetix.openvpn.utils.pem;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.pem.PemHeader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * A generic PEM reader.
 */
public class PemReader
    extends BufferedReader
{
    private static final String BEGIN = "-----BEGIN ";
    private static final String END = "-----END ";

    public PemReader(Reader reader)
    {
        super(reader);
    }

    /**
     * Read the next PEM object.
     *
     * @return the next PemObject in the stream, null at end of file or if the
     * first BEGIN line carries no type.
     * @throws java.io.IOException in case of an I/O error.
     */
    public PemObject readPemObject()
        throws IOException
    {
        String line;
        do
        {
            line = this.readLine();
        }
        while (line != null && !line.startsWith(BEGIN));

        if (line != null)
        {
            String rest = line.substring(BEGIN.length());
            int index = rest.indexOf('-');

            // Requires a non-empty type. For example, "-----BEGIN CERTIFICATE-----" leaves rest
            // "CERTIFICATE-----", index 11 and type "CERTIFICATE", while a dash right after BEGIN
            // gives index 0 and a null result.
            if (index > 0)
            {
                String type = rest.substring(0, index);

                return loadObject(type);
            }
        }

        return null;
    }

    private PemObject loadObject(String type)
        throws IOException
    {
        String line;
        String endMarker = END.concat(type);
        StringBuilder buf = new StringBuilder();
        List headers = new ArrayList();

        while ((line = this.readLine()) != null)
        {
            // Tested before the END marker, so any line with a colon, wherever it appears in the
            // block, becomes a header rather than body text.
            if (line.indexOf(":") >= 0)
            {
                int index = line.indexOf(':');
                String hdr = line.substring(0, index);
                String value = line.substring(index + 1).trim();

                headers.add(new PemHeader(hdr, value));

                continue;
            }

            if (line.indexOf(endMarker) != -1)
            {
                break;
            }

            buf.append(line.trim());
        }

        // Reaching end of input without the END marker is an error, not a null result.
        if (line == null)
        {
            throw new IOException(endMarker + " not found");
        }

        return new PemObject(type, headers, Base64.decode(buf.toString()));
    }
}
