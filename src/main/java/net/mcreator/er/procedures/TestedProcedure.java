/*
 * Holds an eventResult flag, initially true, and an execute method with an empty body.
 */
package net.mcreator.er.procedures;

public class TestedProcedure {
	public static boolean eventResult = true;

	public static void execute() {

	}
}
