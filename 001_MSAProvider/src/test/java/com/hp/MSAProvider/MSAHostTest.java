/*
 * Drives one CimHost, built once for the class, with the text commands a CIM client would send,
 * and checks its printed replies. run clears the shared buffer before each command, so an
 * assertion sees only that command's reply. Host state carries over between tests; the tests use
 * different port IDs, so their controllers and hardware IDs do not meet.
 */
package com.hp.MSAProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import stub.msa.CimHost;

/** The providers' jobs, asked for through the host's commands as a CIM client would. */
public class MSAHostTest {
    /**
     * Full path of the controller configuration service with all four keys; invoke commands are
     * sent to it.
     */
    static final String CCS = "HPMSA_ControllerConfigurationService.SystemCreationClassName=\"HPMSA_ArraySystem\","
        + "SystemName=\"MSA1\",CreationClassName=\"HPMSA_ControllerConfigurationService\",Name=\"MSA1-CCS\"";
    static final String HWIDMS = "HPMSA_StorageHardwareIDManagementService.SystemCreationClassName=\"HPMSA_ArraySystem\","
        + "SystemName=\"MSA1\",CreationClassName=\"HPMSA_StorageHardwareIDManagementService\",Name=\"MSA1-HWIDMS\"";
    /**
     * The %s is a port ID; the tests expect a controller's DeviceID to equal the port it was made
     * for.
     */
    static final String PC = "HPMSA_SCSIProtocolController.SystemCreationClassName=\"HPMSA_ArraySystem\",SystemName=\"MSA1\","
        + "CreationClassName=\"HPMSA_SCSIProtocolController\",DeviceID=\"%s\"";
    /**
     * The %d is a volume number, giving DeviceID MSA1-LD<n>.
     */
    static final String VOLUME = "HPMSA_StorageVolume.SystemCreationClassName=\"HPMSA_ArraySystem\",SystemName=\"MSA1\","
        + "CreationClassName=\"HPMSA_StorageVolume\",DeviceID=\"MSA1-LD%d\"";
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static CimHost host;

    @BeforeClass
    public static void start() throws Exception {
        // Autoflush, so each line the host prints is in out before run reads it.
        host = new CimHost(new PrintStream(out, true));
    }

    /**
     * reset drops earlier output; trim drops the final newline, so a command with no output
     * compares equal to the empty string.
     */
    static String run(String command) {
        out.reset();
        host.command(command);
        return out.toString().trim();
    }

    @Test
    public void enumerateAndGetOfTheThreeProviders() {
        String names = run("enumerate CIM_Service");
        assertTrue(names, names.contains("root/hpmsa:" + CCS) && names.contains("root/hpmsa:" + HWIDMS));
        assertEquals(3, run("enumerate HPMSA_StorageClientSettingData").split("\n").length);
        assertTrue(run("get " + CCS).contains("ElementName = Controller configuration;"));
        assertTrue(run("get " + HWIDMS).contains("Name = MSA1-HWIDMS;"));
        assertTrue(run("get HPMSA_StorageClientSettingData.InstanceID=\"MSA1:Windows\"").contains("ClientTypes = [2, 3];"));
        // A path that lacks keys is a bad parameter, not a missing instance; so is a path with an
        // extra key, on the next line.
        assertEquals("error CIM_ERR_INVALID_PARAMETER", run("get HPMSA_ControllerConfigurationService.Name=\"MSA1-CCS\""));
        assertEquals("error CIM_ERR_INVALID_PARAMETER", run("get HPMSA_StorageClientSettingData.InstanceID=\"MSA1:Windows\",X=\"1\""));
        // With every key present but a wrong Name, the answer is not found.
        assertEquals("error CIM_ERR_NOT_FOUND", run("get " + HWIDMS.replace("MSA1-HWIDMS", "OTHER")));
    }

    @Test
    public void protocolControllerCreateAttachDetachDelete() {
        String pc = String.format(PC, "210000E08B000001");
        String result = run("invoke " + CCS + " CreateProtocolControllerWithPorts ElementName=\"host 1\""
            + " Identity=HPMSA_StorageHardwareID.InstanceID=\"MSA1:210000E08B000001\"");
        // The controller's DeviceID is the part of the hardware ID's InstanceID after MSA1:.
        assertEquals("ReturnValue = 0\nProtocolController = root/hpmsa:" + pc, result);
        assertTrue(run("get " + pc).contains("HostSystem = MSA1-A;"));
        assertTrue(run("enumerate CIM_AuthorizedPrivilege").contains("InstanceID=\"MSA1:210000E08B000001\""));

        String attach = "invoke " + CCS + " AttachDevice ProtocolController=" + pc + " Device=" + String.format(VOLUME, 2);
        assertEquals("ReturnValue = 0\nDeviceNumber = 1A", run(attach));
        // A second attach of the same volume fails with 4, and a volume the array lacks gives
        // 4096.
        assertEquals("ReturnValue = 4", run(attach));
        assertEquals("ReturnValue = 4096", run(attach.replace("MSA1-LD2", "MSA1-LD9")));

        String detach = "invoke " + CCS + " DetachDevice ProtocolController=" + pc + " Device=" + String.format(VOLUME, 2);
        assertEquals("ReturnValue = 0", run(detach));
        assertEquals("ReturnValue = 4", run(detach));

        String delete = "invoke " + CCS + " DeleteProtocolController ProtocolController=" + pc;
        assertEquals("ReturnValue = 0", run(delete));
        assertEquals("error CIM_ERR_NOT_FOUND", run("get " + pc));
        // Deleting the controller also removes its privilege, so the enumeration prints nothing.
        assertEquals("", run("enumerate CIM_AuthorizedPrivilege"));
        // the port no longer sees volume 1 (the data file's mapping), so it can be attached again
        assertEquals("ReturnValue = 0\nDeviceNumber = 1", run(attach.replace("MSA1-LD2", "MSA1-LD1")));
        // An unknown controller gives 5, the invalid-parameter code.
        assertEquals("ReturnValue = 5", run(delete.replace("210000E08B000001", "210000E08B0000FF")));
    }

    @Test
    public void hardwareIdDeleteRefusedWhilePrivilegeAssociatedOrVolumesSeen() {
        String id = "HPMSA_StorageHardwareID.InstanceID=\"MSA1:210000E08B0000AA\"";
        String create = "invoke " + HWIDMS + " CreateStorageHardwareID StorageID=\"210000E08B0000AA\" IDType=2"
            + " Setting=HPMSA_StorageClientSettingData.InstanceID=\"MSA1:Linux\"";
        assertEquals("ReturnValue = 0\nHardwareID = root/hpmsa:" + id, run(create));
        assertTrue(run("get " + id).contains("HostMode = MSA1:Linux;"));
        // A controller for this ID associates a privilege with it, which blocks the delete below.
        assertEquals("ReturnValue = 0", run("invoke " + CCS + " CreateProtocolControllerWithPorts Identity=" + id).split("\n")[0]);

        String delete = "invoke " + HWIDMS + " DeleteStorageHardwareID HardwareID=" + id;
        assertEquals("ReturnValue = 4", run(delete));
        assertTrue(run("get " + id).startsWith("instance of HPMSA_StorageHardwareID"));
        // Its reply is not checked; removing the controller is what lets the next delete succeed.
        run("invoke " + CCS + " DeleteProtocolController ProtocolController=" + String.format(PC, "210000E08B0000AA"));
        assertEquals("ReturnValue = 0", run(delete));
        assertEquals("error CIM_ERR_NOT_FOUND", run("get " + id));

        // the data file's port 2 sees volume 2: the array refuses, the controller is busy with it
        String busy = id.replace("AA", "02");
        run("invoke " + HWIDMS + " CreateStorageHardwareID StorageID=\"210000E08B000002\" IDType=2");
        // 6 is the in-use code of HPMSA_Common.
        assertEquals("ReturnValue = 6", run("invoke " + HWIDMS + " DeleteStorageHardwareID HardwareID=" + busy));
        assertEquals("ReturnValue = 4", run(create.replace("MSA1:Linux", "MSA1:Solaris")));
    }

    @Test
    public void unknownMethod() {
        assertEquals("ReturnValue = 1", run("invoke " + CCS + " ExposePaths"));
        assertEquals("ReturnValue = 1", run("invoke " + HWIDMS + " ExposePaths"));
        // Setting data takes no method at all, so the call ends in an error, not return code 1.
        assertEquals("error CIM_ERR_NOT_FOUND", run("invoke HPMSA_StorageClientSettingData.InstanceID=\"MSA1:Linux\" ExposePaths"));
    }
}
