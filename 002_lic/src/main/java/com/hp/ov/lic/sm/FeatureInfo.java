package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This is the class for Serialization of a
 * FeatureDescription, FeatureID, FeatureCapacity and FeatureLTU objects
 *
 */
public class FeatureInfo implements Serializable {

    // Holds FeatureID
    private int intFeatureID;
    // Holds Feature Description
    private String strDescription;
    // Holds Feature Capacity
    private int intCapacity;
    // Holds Feature Locking Unit
    private int intLtu;
    // Holds Feature version
    private String strVersion;

    /**
     * Default Constructor. Instantiates a FeatureInfo object and sets default values.
     *
     */
    public FeatureInfo() {
        // -1 marks the ID, capacity and LTU as not set. Empty strings, not null, keep writeObject
        // working, since writeUTF throws NullPointerException on null.
        this.intFeatureID = -1;
        this.strDescription = "";
        this.intCapacity = -1;
        this.intLtu = -1;
        this.strVersion = "";
    }

    /**
     * Constructor. Instantiates a FeatureInfo object and sets fields to supplied values.
     * @param intFeatureID FeatureID
     * @param strFeatureDesc Feature Description
     * @param intFeatureCapicity Feature Capacity
     * @param intFeatureLicLock Feature Locking Unit
     *
     */
    public FeatureInfo(int intFeatureID, String strFeatureDesc,
            int intFeatureCapicity, int intFeatureLicLock) {
        this.intFeatureID = intFeatureID;
        this.strDescription = strFeatureDesc;
        this.intCapacity = intFeatureCapicity;
        this.intLtu = intFeatureLicLock;
        // Version defaults to "" so that the object can still be serialized.
        this.strVersion = "";
    }

    /**
     * Constructor. Instantiates a FeatureInfo object and sets fields to supplied values.
     * @param intFeatureID FeatureID
     * @param strFeatureDesc Feature Description
     * @param intFeatureCapicity Feature Capacity
     * @param intFeatureLicLock Feature Locking Unit
     * @param strFeatureVersion Feature Version
     *
     */
    public FeatureInfo(int intFeatureID, String strFeatureDesc,
            int intFeatureCapicity, int intFeatureLicLock,
            String strFeatureVersion) {
        // A null description or version is stored, but writeObject will then throw
        // NullPointerException.
        this.intFeatureID = intFeatureID;
        this.strDescription = strFeatureDesc;
        this.intCapacity = intFeatureCapicity;
        this.intLtu = intFeatureLicLock;
        this.strVersion = strFeatureVersion;
    }

    /**
     * This method restores the contents of this FeatureInfo
     * from a stream.
     *
     * @param    in  an ObjectInputStream
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException,
            ClassNotFoundException {

        DebugManager
                .debug("SU",
                        "Entered FeatureInfo.readObject(java.io.ObjectInputStream stream)");

        // The read order and types must match writeObject exactly. There is no defaultReadObject,
        // so the stream holds only these five values, and changing one side alone corrupts every
        // stream.
        intFeatureID = in.readInt();
        strDescription = in.readUTF();
        intCapacity = in.readInt();
        intLtu = in.readInt();
        strVersion = in.readUTF();

        DebugManager
                .debug("SU",
                        "Exiting FeatureInfo.readObject(java.io.ObjectInputStream stream)");

    }

    /**
     * This method writes the contents of this FeatureInfo
     * to a stream.
     *
     * @param    out an ObjectOutputStream
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {

        DebugManager
                .debug("SU",
                        "Entered FeatureInfo.writeObject(java.io.ObjectOutputStream stream)");

        // writeUTF stores a two-byte length, so a description or version longer than 65535 encoded
        // bytes throws UTFDataFormatException.
        out.writeInt(intFeatureID);
        out.writeUTF(strDescription);
        out.writeInt(intCapacity);
        out.writeInt(intLtu);
        out.writeUTF(strVersion);

        DebugManager
                .debug("SU",
                        "Exiting FeatureInfo.writeObject(java.io.ObjectOutputStream stream)");
    }

    /**
     * Copies Values from supplied object to this one.
     * @param objFeatureInfo FeatureInfo object from which to copy values.
     * @return void
     */
    public void copyValue(FeatureInfo objFeatureInfo) {
        DebugManager.debug("SU",
                "Entered FeatureInfo.copyValue(FeatureInfo fInfo)");

        // objFeatureInfo must not be null. String fields are shared, not copied, which is harmless
        // because String is immutable.
        this.intFeatureID = objFeatureInfo.intFeatureID;
        this.strDescription = objFeatureInfo.strDescription;
        this.intCapacity = objFeatureInfo.intCapacity;
        this.intLtu = objFeatureInfo.intLtu;
        this.strVersion = objFeatureInfo.strVersion;

        DebugManager.debug("SU",
                "Exiting FeatureInfo.copyValue(FeatureInfo fInfo)");
    }

    /**
     * Sets the Feature Description.
     *
     * @param strDesc Feature Description
     * @return void
     */
    public void setDesc(String strDesc) {
        // Null is accepted here, but the object then can no longer be serialized.
        strDescription = strDesc;
    }

    /**
     * Sets the Feature ID.
     *
     * @param intFID Feature ID
     * @return void
     */
    public void setFeatureID(int intFID) {
        intFeatureID = intFID;
    }

    /**
     * Sets the Capacity.
     *
     * @param intCap Feature Capacity
     * @return void
     */
    public void setCapacity(int intCap) {
        intCapacity = intCap;
    }

    /**
     * Sets the Locking Unit
     *
     * @param intLtu Feature Locking Unit
     * @return void
     */
    public void setLtu(int intLtu) {
        this.intLtu = intLtu;
    }

    /**
     * Sets Feature version
     *
     * @param strVer
     * @return void
     */
    public void setVersion(String strVer) {
        // Null is accepted here, but the object then can no longer be serialized.
        this.strVersion = strVer;
    }

    /**
     * Gets the Feature Description.
     *
     * @return String
     */
    public String getDesc() {
        return (strDescription);
    }

    /**
     * Gets the Feature ID.
     *
     * @return int
     */
    public int getFeatureID() {
        return (intFeatureID);
    }

    /**
     * Gets the Feature Capacity
     *
     * @return int
     */
    public int getCapacity() {
        return (intCapacity);
    }

    /**
     * Gets the Feature Locking Unit
     *
     * @return int
     */
    public int getLtu() {
        return (this.intLtu);
    }

    /**
     * Gets the FeatureInfo FeatureVersion
     *
     * @return String
     */
    public String getVersion() {
        return (this.strVersion);
    }

    /**
     * Returns concatenated String of All fields of this Node.
     *
     * @return String
     */
    public String toString() {
        DebugManager.debug("SU", "Entered FeatureInfo.toString()");

        StringBuffer sbFeatureInfo = new StringBuffer();
        // ID 12, "Base", capacity 5, LTU 1 and version "2.0" give "12 Base 5 1 2.0". There is no
        // escaping, so a description with spaces cannot be split back reliably.
        sbFeatureInfo.append(this.intFeatureID).append(" ").append(
                this.strDescription).append(" ")
        .append(this.intCapacity).append(" ")
        .append(this.intLtu).append(" ").append(this.strVersion);

        return (sbFeatureInfo.toString());

    }

}
