// Stand-in for org.snia.wbem.cim.CIMDateTime of the CIM object manager's provider API: a point in
// time, written in the CIM datetime format (UTC).
package org.snia.wbem.cim;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CIMDateTime {
    private final Date date = new Date();

    public String toString() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss.SSS'000+000'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
