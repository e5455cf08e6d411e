// Stand-in for Minecraft's DamageType (intermediary class_8110): only the members this mod calls.
package net.minecraft;

public class class_8110 {
}
