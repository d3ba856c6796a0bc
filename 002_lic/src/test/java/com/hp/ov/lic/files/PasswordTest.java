/*
 * Tests Password.initPwd on decrypted licences built as plain text, and Password.decryptKey on raw
 * key strings. Each case starts from BASE, changes chosen fields through check, joins the 18
 * fields with '~' and hands the result to initPwd. ok passes no licence file, so machine locks are
 * skipped. locked passes a LicenseFile whose only override is getNodeType, which returns the given
 * node types. TestTree.start runs once before all cases.
 */
package com.hp.ov.lic.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.sm.SecurityModule;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The field checks of a decrypted licence (18 '~'-separated fields, given here as plaintext) and
 * what a key meets at the native decryption, which the stand-in always refuses.
 */
public class PasswordTest {

    /**
     * Fields are numbered from 1: the cases use 3 for expiry and 8 for a future start (both in
     * epoch seconds), 4 for the IP lock, 11 for the host lock, 12 for the disk lock and 17 for the
     * password type. Blank fields are a single space, not empty text.
     */
    static final String[] BASE = {"7", "2", "900703", "*.*.*.*", "1000", "1.0", " ", " ", " ", " ",
        "any", "any", " ", " ", " ", "CAT1", "1", "note"};

    @BeforeClass
    public static void tree() throws Exception {
        TestTree.start();
    }

    /** initPwd on BASE with fields (numbered from 1) replaced: field, value, field, value... */
    static boolean check(Password p, boolean allowExpired, final int[] nodeTypes, Object... fv) throws Exception {
        // The clone keeps BASE unchanged, so an override made by one call never reaches the next.
        String[] f = BASE.clone();
        // fv holds pairs: a 1-based field number, then its text. For example, ok(3, secs(-2)) sets
        // f[2].
        for (int i = 0; i < fv.length; i += 2)
            f[(Integer) fv[i] - 1] = (String) fv[i + 1];
        // With null nodeTypes no LicenseFile exists, so the fourth initPwd argument is false.
        LicenseFile lf = nodeTypes == null ? null : new LicenseFile() {
            public int[] getNodeType() { return nodeTypes; }
        };
        return p.initPwd(String.join("~", f), allowExpired, lf != null, lf);
    }

    static boolean ok(Object... fv) throws Exception {
        return check(new Password(), false, null, fv);
    }

    static boolean locked(int[] nodeTypes, Object... fv) throws Exception {
        return check(new Password(), false, nodeTypes, fv);
    }

    /**
     * The current epoch seconds plus whole days; secs(1) is now + 86400. The long constant keeps
     * days * 86400 from overflowing int.
     */
    static String secs(int days) {
        return Long.toString(System.currentTimeMillis() / 1000 + days * 86400L);
    }

    @Test
    public void validPasswordTakesBlankFieldDefaults() throws Exception {
        Password p = new Password();
        assertTrue(check(p, false, null));
        assertEquals(0, p.getCapacity());
        assertEquals(-1, p.getLongFutureStartDate());
        assertEquals(9999, p.getInstantOnDuration());
        assertFalse(p.isBundlePwd());
        assertEquals("Forever", p.getExpirationDate());
    }

    @Test
    public void fieldCountAndRequiredFields() throws Exception {
        // Replacing "~ ~" with "~~" turns some blank fields into empty ones, so the text no longer
        // has 18 non-empty fields and must be refused.
        assertFalse(new Password().initPwd(String.join("~", BASE).replace("~ ~", "~~"), false, false, null));
        // Each case breaks one required field: field 1 blank or non-numeric, 2 zero, 4 and 5
        // blank, 7 non-numeric, 17 blank.
        assertFalse(ok(1, " "));
        assertFalse(ok(1, "x"));
        assertFalse(ok(2, "0"));
        assertFalse(ok(4, " "));
        assertFalse(ok(5, " "));
        assertFalse(ok(7, "big"));
        assertFalse(ok(17, " "));
    }

    @Test
    public void expiryRules() throws Exception {
        assertFalse(ok(3, secs(-2)));
        assertTrue(check(new Password(), true, null, 3, secs(-2)));
        // A blank expiry is refused unless the password type (field 17) is "0".
        assertFalse(ok(3, " "));
        assertTrue(ok(3, " ", 17, "0"));
        // temporary (2) and evaluation (3) passwords end a day before their expiry date
        assertTrue(ok(3, secs(0)));
        assertFalse(ok(3, secs(0), 17, "2"));
        assertTrue(ok(3, secs(1), 17, "3"));
    }

    @Test
    public void futureStartDateHoldsUntilReached() throws Exception {
        // A start date tomorrow is refused unless allowExpired is true; a start today or yesterday
        // is accepted.
        assertFalse(ok(8, secs(1)));
        assertTrue(check(new Password(), true, null, 8, secs(1)));
        assertTrue(ok(8, secs(0)));
        assertTrue(ok(8, secs(-1)));
    }

    @Test
    public void machineLocksApplyOnlyWithALicenceFile() throws Exception {
        // With a licence file, an empty node-type array fails even with the default "*.*.*.*" IP
        // field.
        assertFalse(locked(new int[0]));
        SecurityModule.setLockParam("10.1.2.3");
        int[] ip = {1};
        assertTrue(locked(ip, 4, "10.1.*.1-5"));
        assertFalse(locked(ip, 4, "10.1.*.4-9"));
        assertFalse(locked(ip, 4, "10.1.2.4"));
        assertFalse(locked(ip, 4, "10.1.2"));
        // Without a licence file the same mismatching IP field is accepted.
        assertTrue(ok(4, "10.1.2.4"));

        SecurityModule.setLockParam("srv1.a.b");
        int[] host = {2};
        // Host locks ignore case and compare only the first dot-separated label: "srv1.c.d"
        // matches "srv1.a.b", but "srv2.a.b" and a blank field do not.
        assertTrue(locked(host, 11, "SRV1"));
        assertTrue(locked(host, 11, "srv1.c.d"));
        assertFalse(locked(host, 11, "srv2.a.b"));
        assertFalse(locked(host, 11, " "));

        int[] disk = {4};
        SecurityModule.setLockParam("DISK9");
        assertTrue(locked(disk, 12, "disk9"));
        assertFalse(locked(disk, 12, "disk8"));
        // A lock parameter of "any" matches every disk field; an empty lock parameter matches
        // none, not even "any".
        SecurityModule.setLockParam("any");
        assertTrue(locked(disk, 12, "disk8"));
        SecurityModule.setLockParam("");
        assertFalse(locked(disk, 12, "any"));
    }

    @Test
    public void refusedDecryptionGivesNoFieldsAndBadKeysThrow() throws Exception {
        // A key split by spaces and a key with a quoted note both decrypt to empty text; the two
        // keys in the loop, one with a blank note and one with two quoted parts, must throw.
        assertEquals("", Password.decryptKey("abcd efgh ij"));
        assertEquals("", Password.decryptKey("abcdefgh\"note\""));
        for (String key : new String[] {"abcd\"  \"", "a\"b\"c"}) {
            try {
                Password.decryptKey(key);
                fail(key);
            } catch (Exception expected) {
            }
        }
    }
}
