// Stand-in for Minecraft's Identifier (intermediary class_2960): only the members this mod calls.
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    /**
     * Unchecked here, while Minecraft throws for invalid characters.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public static class_2960 method_60654(String id) {
        class_2960 r = method_12829(id);
        if (r == null) throw new IllegalArgumentException("Bad identifier: " + id);
        return r;
    }
    public static class_2960 method_12829(String id) {
        int i = id.indexOf(':');
        String ns = i < 0 ? "minecraft" : id.substring(0, i), p = id.substring(i + 1);
        return ns.matches("[a-z0-9_.-]+") && p.matches("[a-z0-9_./-]+") ? new class_2960(ns, p) : null;
    }
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
    /**
     * Orders by the whole "namespace:path" string, while Minecraft compares the path first, then
     * the namespace.
     */
    @Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
