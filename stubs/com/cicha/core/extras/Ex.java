// Stand-in for the core framework's Ex, which no registry serves.
package com.cicha.core.extras;

public class Ex extends Exception {

    public Ex(String message) {
        super(message);
    }
}
