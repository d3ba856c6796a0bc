/*
 * Tests the product file parser's error numbers and Rule.applyRules on the sample product, which
 * initPDF loads once into the shared SecurityModule. apply licenses feature 1 with capacity 5 and
 * feature 2 with capacity 7, applies one rule and renders the result as "id/capacity" pairs, or
 * "error n" when PPPException is raised. parse writes encoded lines to bad.txt, reads
 * GS:ProductCode from it, and returns the PPPException number, or 0 when the read succeeds.
 */
package com.hp.ov.lic.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.sm.FeatureInfo;
import com.hp.ov.lic.sm.SecurityModule;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

/** The product file parser's errors and the feature/capacity rules, on the sample's features. */
public class RuleAndPDFTest {

    static SecurityModule sm;

    @BeforeClass
    public static void tree() throws Exception {
        sm = TestTree.start();
        sm.initPDF(TestTree.sample());
    }

    static String apply(String rule) throws Exception {
        Vector licensed = new Vector();
        licensed.add(new FeatureInfo(1, "one", 5, 1, "1.0"));
        licensed.add(new FeatureInfo(2, "two", 7, 2, "1.0"));
        try {
            Vector out = new Rule(licensed, sm).applyRules(new String[] {rule});
            StringBuilder s = new StringBuilder();
            // Feature ids form the outer loop, so the text is ordered by id whatever the order of
            // the returned Vector.
            for (int id = 1; id <= 2; id++)
                for (Object o : out)
                    if (((FeatureInfo) o).getFeatureID() == id)
                        s.append(id).append('/').append(((FeatureInfo) o).getCapacity()).append(' ');
            return s.toString().trim();
        } catch (PPPException e) {
            return "error " + e.getErrorNumber();
        }
    }

    @Test
    public void rules() throws Exception {
        assertEquals("1/5", apply("[1:1]<[2:1]~NC"));                      // 1 supersedes 2
        assertEquals("1/5 2/12", apply("[1:1]=[2:1]~[2:1]=[1:1]+[2:1]")); // capacities add up
        assertEquals("1/5 2/7", apply("[1:1]<[3:1]~NC"));                 // 3 not licensed: no change
        assertEquals("error 508", apply("[1:1]~NC"));                     // no operator
        assertEquals("error 557", apply("[1:1]<[2:1]"));                  // no capacity part
        // Only the capacity part refers to feature 9, so the failure comes from that part and not
        // from the supersede part.
        assertEquals("error 509", apply("[1:1]<[2:1]~[2:1]=[9:1]"));      // capacity of an unknown feature
    }

    static int parse(String... lines) throws Exception {
        try {
            // Reading a value is what brings out the parse error as a PPPException.
            new PDF(TestTree.encoded("bad.txt", lines)).getValue("GS:ProductCode");
            return 0;
        } catch (PPPException e) {
            return e.getErrorNumber();
        }
    }

    @Test
    public void parserErrors() throws Exception {
        // A version of 2.0 and a missing version both give 504; an extra value gives 503; a
        // missing Bundle line gives 558; a line with no comma gives 502.
        assertEquals(504, parse("PDF:CurrentVersion,2.0;", "PDF:Bundle,false;"));
        assertEquals(504, parse("PDF:Bundle,false;"));
        assertEquals(503, parse("PDF:CurrentVersion,1.0;", "PDF:Bundle,false;", "GS:ProductCode,A,B;"));
        assertEquals(558, parse("PDF:CurrentVersion,1.0;"));
        assertEquals(502, parse("PDF:CurrentVersion,1.0;", "PDF:Bundle,false;", "GS:ProductCode SAMPLE"));
        try {
            // A missing file fails in the PDF constructor itself with 505.
            new PDF(TestTree.DATA + "/none.txt");
            fail();
        } catch (PPPException e) {
            assertEquals(505, e.getErrorNumber());
        }
    }
}
