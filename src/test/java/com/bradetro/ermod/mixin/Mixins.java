/*
 * Lets tests run a mixin's handlers without a weaving loader. call puts the target object in front
 * of the arguments, takes the woven class from a cache or builds it, and invokes a method of the
 * given name reflectively. weave reads the mixin's bytecode twice with ASM: first to learn its
 * @Mixin target and the signatures of its instance and static members, then to copy every concrete
 * method as a public static method into a new class named after the mixin plus $Woven. A child of
 * the mixin's class loader defines that class.
 */
package com.bradetro.ermod.mixin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Test-side weaving of one mixin, since the stand-in host weaves none: the mixin's handlers are copied
 * as static methods whose first parameter is the target object, and every reference to the mixin
 * class (this, its @Shadow members) is read as the target class. So a handler runs on a real target
 * object exactly as the woven method would.
 */
public final class Mixins {
    /**
     * Woven classes keyed by mixin class, so each mixin is rewritten and defined only once per
     * test run.
     */
    private static final Map<Class<?>, Class<?>> WOVEN = new HashMap<>();

    private Mixins() {}

    /** Runs the handler {@code name} of {@code mixin} on the target object {@code self}, as the woven method would. */
    public static void call(Class<?> mixin, Object self, String name, Object... args) {
        // The target goes first because each woven instance method takes it as its new first
        // parameter.
        Object[] all = new Object[args.length + 1];
        all[0] = self;
        System.arraycopy(args, 0, all, 1, args.length);
        try {
            Class<?> woven = WOVEN.computeIfAbsent(mixin, Mixins::weave);
            // Matches by name alone, so the first method of that name found among the declared
            // methods runs, whatever its parameter types.
            for (Method m : woven.getDeclaredMethods()) if (m.getName().equals(name)) { m.invoke(null, all); return; }
            throw new IllegalArgumentException(name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the handler's own exception so a test sees the original RuntimeException;
            // checked exceptions and errors are wrapped in a RuntimeException.
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> weave(Class<?> mixin) {
        // Internal names use slashes, for example com/bradetro/ermod/mixin/ItemFrameMixin becomes
        // com/bradetro/ermod/mixin/ItemFrameMixin$Woven.
        String m = Type.getInternalName(mixin), w = m + "$Woven";
        byte[] bytes;
        // A missing class resource makes in null; the resulting exception is caught below and
        // rethrown as IllegalStateException.
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(m + ".class")) {
            bytes = in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Set<String> own = new HashSet<>(), stat = new HashSet<>(); // instance and static members of the mixin
        String[] target = new String[1]; // the first class named by @Mixin
        // First pass skips method bodies and only collects the target name and the member
        // signatures the rewrite needs.
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                return !desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                    @Override public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            // Only the first class in the @Mixin value array is kept, so a mixin
                            // naming several targets is woven against the first one alone.
                            @Override public void visit(String n, Object value) { if (target[0] == null) target[0] = ((Type) value).getInternalName(); }
                        };
                    }
                };
            }
            @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                // Methods are keyed by name plus descriptor, so overloads are told apart when
                // calls are redirected below.
                if ((access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_STATIC)) == 0 && !name.equals("<init>")) own.add(name + desc);
                else if ((access & Opcodes.ACC_STATIC) != 0) stat.add(name + desc); // e.g. lambdas: they stay in the woven class
                return null;
            }
            @Override public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                // Fields are keyed by name only, matching how visitFieldInsn looks them up below.
                if ((access & Opcodes.ACC_STATIC) != 0) stat.add(name); // the mixin's own static fields stay in the woven class
                return null;
            }
        }, ClassReader.SKIP_CODE);
        String t = target[0];
        // With flag 0, ASM recomputes neither frames nor max sizes. The originals still fit,
        // because the local slot that held this now holds the first parameter, of the same
        // remapped type.
        ClassWriter out = new ClassWriter(0);
        ClassVisitor statics = new ClassVisitor(Opcodes.ASM9, out) {
            @Override public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                // Renames the class to w as a public final class extending Object with no
                // interfaces, so loading it needs nothing from the mixin's hierarchy.
                super.visit(v, Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, w, null, "java/lang/Object", null);
            }
            @Override public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                // Instance fields are dropped; @Shadow fields, now owned by t after remapping, are
                // read on the target object itself.
                return (access & Opcodes.ACC_STATIC) == 0 ? null : super.visitField(access, name, desc, sig, value);
            }
            @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                if ((access & Opcodes.ACC_ABSTRACT) != 0 || name.equals("<init>")) return null;
                boolean instance = (access & Opcodes.ACC_STATIC) == 0;
                // Example with t = a/Target: an instance handler (ILjava/lang/String;)V becomes
                // (La/Target;ILjava/lang/String;)V, while static methods keep their descriptor.
                String d = instance ? "(L" + t + ";" + desc.substring(1) : desc;
                // Private and protected are cleared and public static is set, so the reflective
                // call and the redirected calls between copied methods can reach every method.
                int a = (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC;
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(a, name, d, null, ex)) {
                    @Override public void visitFieldInsn(int op, String owner, String n, String desc2) {
                        // The remapper has already renamed the mixin to t, so a static field the
                        // mixin declared appears as t's; it is sent back to w, where it was kept.
                        super.visitFieldInsn(op, owner.equals(t) && stat.contains(n) ? w : owner, n, desc2);
                    }
                    @Override public void visitInvokeDynamicInsn(String n, String desc2, Handle bsm, Object... args) {
                        // Lambda bodies are static methods of the mixin; their handles in the
                        // bootstrap arguments are pointed at w so invokedynamic resolves them.
                        for (int i = 0; i < args.length; i++)
                            if (args[i] instanceof Handle h && h.getOwner().equals(t) && stat.contains(h.getName() + h.getDesc()))
                                args[i] = new Handle(h.getTag(), w, h.getName(), h.getDesc(), false);
                        super.visitInvokeDynamicInsn(n, desc2, bsm, args);
                    }
                    @Override public void visitMethodInsn(int op, String owner, String n, String desc2, boolean itf) {
                        // A call to the mixin's own instance method becomes a static call on w,
                        // with the receiver already on the stack as the new first argument. Calls
                        // to its static methods only change owner, and every other call, including
                        // @Shadow ones, stays on the target.
                        if ((owner.equals(t) || owner.equals(w)) && own.contains(n + desc2))
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, w, n, "(L" + t + ";" + desc2.substring(1), false);
                        else if (owner.equals(t) && stat.contains(n + desc2))
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, w, n, desc2, false);
                        else
                            super.visitMethodInsn(op, owner, n, desc2, itf);
                    }
                };
            }
            // Inner-class and nest attributes are dropped, since they would name the mixin's nest,
            // which w does not belong to.
            @Override public void visitInnerClass(String name, String outer, String inner, int access) { }
            @Override public void visitNestHost(String host) { }
            @Override public void visitNestMember(String member) { }
        };
        // Second pass: SimpleRemapper renames the mixin's name m to t everywhere before statics
        // sees it, which is why the checks above compare owners with t; the class name itself
        // becomes w in visit.
        new ClassReader(bytes).accept(new ClassRemapper(statics, new SimpleRemapper(m, t)), 0);
        byte[] woven = out.toByteArray();
        // A new child loader per mixin defines w; it delegates to the mixin's loader, so the
        // target and game classes resolve as they do for the mixin.
        return new ClassLoader(mixin.getClassLoader()) {
            Class<?> define() { return defineClass(w.replace('/', '.'), woven, 0, woven.length); }
        }.define();
    }
}
