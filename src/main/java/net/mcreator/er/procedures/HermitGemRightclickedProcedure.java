/*
 * Takes no arguments and performs no action when invoked.
 */
package net.mcreator.er.procedures;

public class HermitGemRightclickedProcedure {
	public static boolean eventResult = true;

	public static void execute() {
	}
}
