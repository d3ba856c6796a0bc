package com.hp.ov.lic.debug;

import java.util.Vector;

/** Container which keeps track of your debug items. Create an instance of
 * this class to let that instance take care of the debug items given by you
 * to this instance. Object of this class tests those given items against
 * a store comparing item for item.
 */

public class DebugItems
{

    private Vector items = null;

    protected DebugItems()
    {
        items = new Vector();
    }

    protected void addItem(String strItem)
    {
        if(strItem == null)return;
        if(strItem.trim().length()==0)return;
        // Items are stored trimmed and only once. Null or blank items are ignored.
        if(contains(strItem) == false)items.addElement(strItem.trim());
    }

/**  Checks whether the given item is defined within this <code>DebugItems</code> object.
*/

    protected boolean contains(String strItem)
    {
        // Matching trims the argument and is case-sensitive. Null or blank never matches.
        return (strItem == null || strItem.trim().length()==0)? false : items.contains(strItem.trim());
    }

/**  Removes all debug items you created by this <code>DebugItems</code> instance.
*/

    protected void clear()
    {
         items.removeAllElements();
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer("DebugItems[");
        // Items "A" and "B" give "DebugItems[A,B]".
        if(items.size() > 0)buf.append((String)items.elementAt(0));
        for(int i=1;i<items.size();i++)
        {
            buf.append(","+(String)items.elementAt(i));
        }
        buf.append("]");
        return buf.toString();
    }
}
