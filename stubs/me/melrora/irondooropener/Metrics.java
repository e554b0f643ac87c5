// Stats service stand-in.
package me.melrora.irondooropener;

public class Metrics {
    public Metrics(Object plugin) throws java.io.IOException {}
    /**
     * Only prints and sends nothing.
     */
    public boolean start() { System.out.println("Metrics started"); return true; }
}
