/*
 * Serializes a Customer into memory with ObjectOutputStream, reads it back with ObjectInputStream,
 * and checks that the support ID, language and phone privacy fields keep their values.
 */
package com.hp.ov.lic.pim;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class CustomerTest {

    @Test
    public void serializedCustomerKeepsItsSupportId() throws Exception {
        Customer c = new Customer();
        c.strSupportID = "SUP-1234";
        c.strLanguage = "en";
        c.strPrivacy_phone_pref = "N";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, so every byte is flushed before toByteArray reads
        // the buffer.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(c);
        }
        Customer back = (Customer) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("SUP-1234", back.strSupportID);
        assertEquals("en", back.strLanguage);
        assertEquals("N", back.strPrivacy_phone_pref);
    }
}
