// Stand-in for the core framework's GenericCont, which no registry serves.
package com.cicha.core.cont;

public class GenericCont {
}
