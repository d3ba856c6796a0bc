package com.hp.ov.lic.ui;

import com.hp.ov.lic.sm.Err;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import static org.junit.Assert.fail;

/**
 * Drives the screens as a user would: waits for a window, types into fields, presses buttons and
 * reads the dialogs the screens raise. Every step runs on the event dispatching thread.
 */
public class Screens {

    static final long WAIT_MS = 20000;

    /** Runs an entry (which blocks until its screens close) on a thread of its own. */
    public static class Entry extends Thread {
        public final Err err = new Err();
        public volatile Integer rc;
        private final Callable<Integer> call;

        public Entry(Callable<Integer> call) {
            this.call = call;
            setDaemon(true);
            start();
        }

        public void run() {
            try {
                rc = call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /** Waits for the entry to return and gives its return code. */
        public int result() throws InterruptedException {
            join(WAIT_MS);
            if (rc == null)
                fail("the entry did not return; " + err);
            return rc;
        }
    }

    /** Runs code on the event dispatching thread and gives its result. */
    public static <T> T onEDT(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        SwingUtilities.invokeLater(task);
        return task.get();
    }

    /** Waits for a showing window of the class (a screen) and gives it. */
    public static <T extends Window> T window(final Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            Window w = onEDT(new Callable<Window>() {
                public Window call() {
                    for (Window w : Window.getWindows())
                        if (type.isInstance(w) && w.isShowing())
                            return w;
                    return null;
                }
            });
            if (w != null)
                return type.cast(w);
            Thread.sleep(100);
        }
        fail("no " + type.getSimpleName() + " showed");
        return null;
    }

    /** Waits for a message dialog, gives its text and closes it with its first button. */
    public static String dialog() throws Exception {
        final JDialog d = window(JDialog.class);
        return onEDT(new Callable<String>() {
            public String call() {
                JOptionPane pane = find(d, JOptionPane.class, null);
                final AbstractButton first = find(d, AbstractButton.class, null);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        first.doClick();
                    }
                });
                return pane == null ? d.getTitle() : String.valueOf(pane.getMessage());
            }
        });
    }

    /**
     * Presses the button that shows the text, in the window. The press is not waited for, since
     * a button may open a modal dialog.
     */
    public static void press(final Window w, final String text) throws Exception {
        final AbstractButton b = onEDT(new Callable<AbstractButton>() {
            public AbstractButton call() {
                return find(w, AbstractButton.class, text);
            }
        });
        if (b == null)
            fail("no button " + text + " in " + w.getClass().getSimpleName());
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /** Types the text into the n-th editable text field of the window, counted from 0. */
    public static void type(final Window w, final int n, final String text) throws Exception {
        onEDT(new Callable<Object>() {
            public Object call() {
                int[] left = {n};
                JTextComponent t = field(w, left);
                if (t == null)
                    fail("no field " + n + " in " + w.getClass().getSimpleName());
                t.setText(text);
                return null;
            }
        });
    }

    /** Waits until no dialog shows and the code after the last one has run (fields editable again). */
    public static void settle() throws Exception {
        while (onEDT(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    return true;
            return false;
        }))
            Thread.sleep(50);
        onEDT(() -> null);
    }

    /** Presses Help in the window, waits for the help window it opens, closes that and gives its title. */
    public static String help(Window w) throws Exception {
        press(w, "Help");
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            String title = onEDT(new Callable<String>() {
                public String call() {
                    for (Window h : Window.getWindows())
                        if (h.isShowing() && find(h, javax.help.JHelp.class, null) != null) {
                            h.dispose();
                            return h instanceof java.awt.Frame ? ((java.awt.Frame) h).getTitle() : ((java.awt.Dialog) h).getTitle();
                        }
                    return null;
                }
            });
            if (title != null)
                return title;
            Thread.sleep(100);
        }
        fail("no help window opened from " + w.getClass().getSimpleName());
        return null;
    }

    /** Closes the window as its close box does, without waiting (the close may open a modal dialog). */
    public static void close(Window w) {
        java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING));
    }

    /** Enters the value into a cell of the window's table, as a finished cell edit does. */
    public static void cell(final Window w, final int row, final int col, final Object value) throws Exception {
        onEDT(() -> {
            javax.swing.JTable t = find(w, javax.swing.JTable.class, null);
            if (t.isEditing())
                t.getCellEditor().stopCellEditing();
            t.setValueAt(value, row, col);
            return null;
        });
    }

    /** Chooses the item in the n-th combo box of the window, counted from 0. */
    public static void choose(final Window w, final int n, final String item) throws Exception {
        onEDT(() -> {
            java.util.List<javax.swing.JComboBox> boxes = new java.util.ArrayList<javax.swing.JComboBox>();
            combos(w, boxes);
            boxes.get(n).setSelectedItem(item);
            return null;
        });
    }

    static void combos(Container c, java.util.List<javax.swing.JComboBox> found) {
        for (Component child : c.getComponents())
            if (child instanceof javax.swing.JComboBox && child.isShowing())
                found.add((javax.swing.JComboBox) child);
            else if (child instanceof Container)
                combos((Container) child, found);
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && child.isShowing()
                    && (text == null || text.equals(((AbstractButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    static JTextComponent field(Container c, int[] left) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextComponent && child.isShowing() && ((JTextComponent) child).isEditable()) {
                if (left[0]-- == 0)
                    return (JTextComponent) child;
            } else if (child instanceof Container) {
                JTextComponent found = field((Container) child, left);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
