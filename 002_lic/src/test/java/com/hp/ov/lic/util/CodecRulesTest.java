package com.hp.ov.lic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import org.junit.Test;

/** The line encoding, the typed-text check and the country table the screens and jobs rest on. */
public class CodecRulesTest {

    @Test
    public void encryptDecryptRoundTrip() throws Exception {
        String line = "GS:ProductCode,SAMPLE; \u00e9\u4e2d~\u0000";
        String enc = new Encrypt().doEncrypt(line);
        assertNotEquals(line, enc);
        assertEquals(-1, enc.indexOf('\n'));
        assertEquals(line, new Decrypt().doDecrypt(enc));
    }

    @Test
    public void dataCheckAcceptsPrintableAsciiOnly() {
        assertTrue(InputCheck.dataCheck(""));
        assertTrue(InputCheck.dataCheck(" ~Az09"));
        assertFalse(InputCheck.dataCheck("\u001f"));
        assertFalse(InputCheck.dataCheck("a\u007f"));
        assertFalse(InputCheck.dataCheck("M\u00fcller"));
    }

    @Test
    public void countryListMapsBothWays() throws Exception {
        File f = File.createTempFile("countries", ".txt");
        f.deleteOnExit();
        try (FileWriter w = new FileWriter(f)) {
            w.write("US U.S.A.\nGB United Kingdom\n");
        }
        GUILabels.COUNTRY_FILE = f.getPath();
        CountryList list = new CountryList();
        assertEquals("United Kingdom", list.getKey("GB"));
        assertEquals("US", list.getKey("U.S.A."));
        assertEquals("Narnia", list.getKey("Narnia"));
    }
}
