// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): only the members this mod calls.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import java.nio.charset.StandardCharsets;

/** A Netty buffer with Minecraft's var-int and string encodings. */
public class class_2540 extends WrappedByteBuf {
    public class_2540(ByteBuf buf) { super(buf); }
    public class_2540 method_53002(int v) { writeInt(v); return this; }
    public class_2540 method_52964(boolean v) { writeBoolean(v); return this; }
    public class_2540 method_52941(float v) { writeFloat(v); return this; }
    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
        writeByte(v);
        return this;
    }
    public int method_10816() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new IllegalStateException("VarInt too big");
        } while ((b & 0x80) != 0);
        return v;
    }
    /**
     * Writes a string of any length, unlike Minecraft, which refuses strings over 32767
     * characters; reading here still applies that limit.
     */
    public class_2540 method_10814(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); method_10804(b.length); writeBytes(b); return this; }
    public String method_19772() { return method_10800(32767); }
    public String method_10800(int maxLength) {
        int n = method_10816();
        if (n > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + n + " > " + maxLength * 3 + ")");
        byte[] b = new byte[n];
        readBytes(b);
        String s = new String(b, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }
}
