/*
 * Declares interface constants whose initializers build c0 objects from dotted-decimal strings,
 * keeping only what each helper returns. Interface fields are implicitly static and final and are
 * set in textual order when the interface initializes, so each helper runs exactly once then.
 * initialized is always true.
 */
package unnamed;

public interface Oids {
    c0 primaryOid = createPrimaryOid();

    static c0 createPrimaryOid() {
        c0 id = new c0("1.3.6.1.4.1.8301.3.1.3.5.3.2");
        // Each child is built from id plus a suffix string, and the result is not stored.
        new c0(id, "1");
        new c0(id, "2");
        new c0(id, "3");
        new c0(id, "4");
        new c0(id, "5");

        // Same parent-plus-suffix pattern as above under a second parent; only the final object at
        // the end of this method is returned.
        c0 branch = new c0("1.3.6.1.4.1.8301.3.1.3.3");
        new c0(branch, "1");
        new c0(branch, "2");
        new c0(branch, "3");
        new c0(branch, "4");
        new c0(branch, "5");

        new c0("1.3.6.1.4.1.8301.3.1.3.4.1");
        return new c0("1.3.6.1.4.1.8301.3.1.3.4.2");
    }

    c0 secondaryOid  = createSecondaryOid();

    static c0 createSecondaryOid() {
        new c0("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new c0("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new c0("1.3.6.1.4.1.8301.3.1.3.4.2.3");

        // Returns j8.a whatever the three objects above produce.
        return j8.a;
    }

    c0 tertiaryOid = j8.A0;
    
    c0 quaternaryOid = j8.d;

    c0 entryOid = createEntryOid();

    static c0 createEntryOid() {
        // None of these locals feed the result; only j8.m is returned.
        c0 first = j8.a;
        c0 second = j8.a;
        c0 third = j8.a;
        c0 fourth = j8.a;

        return j8.m;
    }

    c0 finalOid = createFinalOid();

    static c0 createFinalOid() {
        c0 first = j8.a;
        c0 second = j8.a;
        c0 third = j8.a;
        c0 fourth = j8.a;
        // Returns j8.v; the locals above play no part in it.
        return j8.v;

    } 

    c0 extraOidG = j8.w;
    
    c0 extraOidH = j8.x;

    boolean initialized = initialize();

    static boolean initialize() {

        new c0("2.16.840.1.114027.80.5.1.1");
        new c0("2.16.840.1.114027.80.5.1.2");
        new c0("2.16.840.1.114027.80.5.1.3");
        new c0("2.16.840.1.114027.80.5.1.4");
        new c0("2.16.840.1.114027.80.5.1.5");
        new c0("2.16.840.1.114027.80.5.1.6");
        new c0("2.16.840.1.114027.80.5.1.7");
        new c0("2.16.840.1.114027.80.5.1.8");
        new c0("2.16.840.1.114027.80.5.1.9");
        new c0("2.16.840.1.114027.80.5.1.10");
        return true;
    }  
}
