// Stand-in for Minecraft's Pair (intermediary class_3545): only the members this mod calls.
package net.minecraft;

public class class_3545<A, B> {
    private A left;
    private B right;

    public class_3545(A left, B right) { this.left = left; this.right = right; }
    public A method_15442() { return left; }
    public B method_15441() { return right; }
    public void method_34965(B right) { this.right = right; }
    @Override public boolean equals(Object o) { return o instanceof class_3545<?, ?> p && java.util.Objects.equals(p.left, left) && java.util.Objects.equals(p.right, right); }
    @Override public int hashCode() { return java.util.Objects.hash(left, right); }
}
