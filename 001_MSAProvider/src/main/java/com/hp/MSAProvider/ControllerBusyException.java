package com.hp.MSAProvider;

/**
 * The array's controller is busy with the port or its mappings, so the operation was refused.
 */
public class ControllerBusyException extends Exception {
}
