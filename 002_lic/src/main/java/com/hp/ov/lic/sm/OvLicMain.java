package com.hp.ov.lic.sm;

import com.hp.ov.lic.util.PPPData;

/**
 * Starts the licence manager as a licensed product does: initializes the SecurityModule from the
 * OvLic.jar on the classpath, then runs one entry and prints its return code and error.
 * <pre>
 * java -jar &lt;root&gt;/lib/OvLic.jar install|silent|report|import|export &lt;pdf&gt;
 * java -jar &lt;root&gt;/lib/OvLic.jar minimal &lt;pdfId&gt; &lt;licenceFile&gt;
 * java -jar &lt;root&gt;/lib/OvLic.jar generate
 * java -jar &lt;root&gt;/lib/OvLic.jar canrun &lt;pdf&gt; &lt;version&gt;
 * </pre>
 */
public class OvLicMain {

    public static void main(String[] args) {
        Err err = new Err();
        int rc = run(args, err);
        System.out.println("Return code: " + rc);
        System.out.println(err);
        System.exit(rc == 0 ? 0 : 1);
    }

    /**
     * Runs the entry the arguments name; returns its return code, with the error left in err.
     */
    public static int run(String[] args, Err err) {
        if (!SecurityModule.initialize(err)) {
            return -1;
        }
        SecurityModule sm = SecurityModule.getSM();
        String strEntry = args.length > 0 ? args[0] : "";
        if (strEntry.equals("install") && args.length == 2)
            return sm.smFullAutoInstall(args[1], 0, err);
        if (strEntry.equals("silent") && args.length == 2)
            return sm.smFullAutoInstall(args[1], 1, err);
        if (strEntry.equals("minimal") && args.length == 3)
            return SecurityModule.smMinimalAutoInstall(Integer.parseInt(args[1]), args[2], PPPData.ROOT, err);
        if (strEntry.equals("generate") && args.length == 1)
            return SecurityModule.smGeneratePasswords(PPPData.ROOT, err);
        if (strEntry.equals("report") && args.length == 2)
            return sm.smReportPasswords(args[1], err);
        if (strEntry.equals("import") && args.length == 2)
            return sm.smImportPasswords(args[1], err);
        if (strEntry.equals("export") && args.length == 2)
            return sm.smExportPasswords(args[1], err);
        if (strEntry.equals("canrun") && args.length == 3)
            return sm.smCanRun(args[1], args[2], err);
        System.err.println("usage: install|silent|report|import|export <pdf> | minimal <pdfId> <licenceFile>"
                + " | generate | canrun <pdf> <version>");
        return -1;
    }
}
