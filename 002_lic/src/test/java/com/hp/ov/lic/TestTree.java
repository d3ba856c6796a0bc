package com.hp.ov.lic;

import com.hp.ov.lic.sm.Err;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.util.Encrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertTrue;

/**
 * The assembled install tree, an emptied data directory of the tests' own (OVLIC_DATA_DIR) and
 * the sample product file, as every test of the library starts from them.
 */
public class TestTree {

    public static final String ROOT = System.getProperty("ovlic.root") + File.separator;
    public static final File DATA = new File(System.getenv("OVLIC_DATA_DIR"));

    /** Empties the data directory and initializes the SecurityModule on the tree. */
    public static SecurityModule start() throws Exception {
        emptyData();
        Err err = new Err();
        assertTrue(err.toString(), SecurityModule.initialize(ROOT, err));
        return SecurityModule.getSM();
    }

    /** Empties the data directory. */
    public static void emptyData() {
        delete(DATA);
        DATA.mkdirs();
    }

    /** A copy of the sample product file in the data directory. */
    public static String sample() throws Exception {
        File copy = new File(DATA, "sample.txt");
        Files.copy(new File(System.getProperty("ovlic.sample")).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy.getPath();
    }

    /** Writes a file in the data directory, each line encoded as product definition files are. */
    public static String encoded(String name, String... lines) throws Exception {
        File file = new File(DATA, name);
        Writer w = new OutputStreamWriter(new FileOutputStream(file), "UnicodeBig");
        for (String line : lines)
            w.write(new Encrypt().doEncrypt(line) + "\n");
        w.close();
        return file.getPath();
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                delete(c);
        f.delete();
    }
}
