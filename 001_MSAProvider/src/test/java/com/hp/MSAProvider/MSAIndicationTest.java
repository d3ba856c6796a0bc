/*
 * Runs the host against a temporary copy of the data file named by msa.data, and rewrites that
 * copy to make volumes and disks appear, change or vanish. A test subscribes through the host and
 * edits the file. It then either waits a second and checks that nothing was printed, or polls the
 * output for an expected indication.
 */
package com.hp.MSAProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.msa.CimHost;

/** Edits of the array's data file reach a subscriber as lifecycle indications, through the host. */
public class MSAIndicationTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static Path data;
    static CimHost host;

    @BeforeClass
    public static void start() throws Exception {
        data = Files.createTempFile("msa-array", ".txt");
        Files.copy(Path.of(System.getProperty("msa.data")), data, StandardCopyOption.REPLACE_EXISTING);
        // Set before the host is built, so the edits below go to the copy and the file named at
        // start is left alone.
        System.setProperty("msa.data", data.toString());
        host = new CimHost(new PrintStream(out, true));
    }

    @AfterClass
    public static void stop() throws Exception {
        // The host and native API are shut down before the copy is deleted.
        host.command("quit");
        HPMSA_NativeAPI.close();
        Files.delete(data);
    }

    static String run(String command) {
        out.reset();
        host.command(command);
        return out.toString().trim();
    }

    static void edit(String from, String to) throws Exception {
        String text = Files.readString(data);
        // Fails at once if the text is missing, since the replace would then change nothing and
        // the test would wait in vain.
        assertTrue(from, text.contains(from));
        // written whole, then moved into place: the poller never reads a half-written file
        Path next = Files.writeString(Files.createTempFile(data.getParent(), "msa-array", ".tmp"), text.replace(from, to));
        Files.move(next, data, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static String await(String text) throws Exception {
        // Checks up to 100 times, 100 ms apart, about ten seconds; the whole output is returned
        // either way, so the caller's assertion reports what arrived.
        for (int i = 0; i < 100 && !out.toString().contains(text); i++) Thread.sleep(100);
        return out.toString();
    }

    @Test
    public void deviceEventsReachSubscribersOnly() throws Exception {
        assertEquals("subscribed", run("subscribe CIM_InstCreation HPMSA_StorageVolume"));
        assertEquals("error CIM_ERR_NOT_SUPPORTED", run("subscribe CIM_InstModification HPMSA_DiskDrive"));
        // Volume modification is refused for Name here but accepted for OperationalStatus below,
        // so support is per property.
        assertEquals("error CIM_ERR_NOT_SUPPORTED", run("subscribe CIM_InstModification HPMSA_StorageVolume Name"));

        // no subscription to disk deletion or volume modification
        edit("disk       Number=1 UniqueID=600C0FF000D51A-D1 Name=3LM0A1B3 ElementName=\"Disk 1\" OperationalStatus=2\n", "");
        edit("LUN=26 ElementName=logs OperationalStatus=2", "LUN=26 ElementName=logs OperationalStatus=3");
        Thread.sleep(1000);
        // Only volume creation is subscribed and neither edit creates a volume, so nothing may be
        // printed.
        assertFalse(out.toString(), out.toString().contains("indication"));

        assertEquals("subscribed", run("subscribe CIM_InstDeletion HPMSA_StorageVolume"));
        assertEquals("subscribed", run("subscribe CIM_InstModification HPMSA_StorageVolume OperationalStatus"));
        // One edit both moves volume LD2 from status 3 to 6 and adds volume 3.
        edit("LUN=26 ElementName=logs OperationalStatus=3", "LUN=26 ElementName=logs OperationalStatus=6\n"
            + "volume Number=3 UniqueID=600C0FF000D51A-V3 Name=600C0FF000D51A0000000003 LUN=3 ElementName=new OperationalStatus=2");
        edit("volume     Number=1 ", "# volume     Number=1 ");
        // The wait ends on the deletion, but all three indications are checked in the whole
        // output.
        String events = await("indication instance of HPMSA_InstDeletion");
        assertTrue(events, events.contains("indication instance of HPMSA_InstModification {")
            && events.contains("SourceInstance = instance of HPMSA_StorageVolume { ElementName = logs;")
            && events.contains("DeviceID = MSA1-LD2; Name = 600C0FF000D51A0000000002; OperationalStatus = 6; }; "
                + "PreviousInstance = instance of HPMSA_StorageVolume { ElementName = logs;")
            && events.contains("OperationalStatus = 3; }; }"));
        assertTrue(events, events.contains("indication instance of HPMSA_InstCreation {")
            && events.contains("DeviceID = MSA1-LD3; Name = 600C0FF000D51A0000000003; OperationalStatus = 2; }; }"));
        assertTrue(events, events.contains("DeviceID = MSA1-LD1; Name = 600C0FF000D51A0000000001; NameFormat = 2; }; }"));

        assertEquals("unsubscribed", run("unsubscribe CIM_InstCreation HPMSA_StorageVolume"));
        edit("hostport", "volume Number=4 UniqueID=600C0FF000D51A-V4 Name=N4 LUN=4 OperationalStatus=2\nhostport");
        Thread.sleep(1000);
        // run reset the output at the unsubscribe, so earlier indications do not count; the new
        // volume still shows in the enumeration.
        assertFalse(out.toString(), out.toString().contains("indication"));
        assertTrue(run("enumerate HPMSA_StorageVolume").contains("DeviceID=\"MSA1-LD4\""));
    }
}
