package com.hp.ov.lic.util;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own and then finished() on the event dispatching thread,
 * so that a screen stays responsive while it waits for a file or the server.
 */
public abstract class SwingWorker {

    /**
     * The work done off the event dispatching thread; the result is not used by the screens.
     */
    public abstract Object construct();

    /**
     * Called on the event dispatching thread once construct() has returned.
     */
    public void finished() {
    }

    /**
     * Starts the worker thread.
     */
    public void start() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    construct();
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            finished();
                        }
                    });
                }
            }
        });
        thread.start();
    }
}
