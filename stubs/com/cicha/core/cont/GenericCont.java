// Stand-in for the core framework's GenericCont, which no registry serves; nothing of it is called here.
package com.cicha.core.cont;

public class GenericCont {
}
