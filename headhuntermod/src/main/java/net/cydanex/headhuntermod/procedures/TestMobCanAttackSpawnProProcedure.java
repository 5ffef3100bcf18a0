/*
 * Does nothing: execute takes no arguments and its body is empty.
 */
package net.cydanex.headhuntermod.procedures;

public class TestMobCanAttackSpawnProProcedure {
	public static void execute() {
	}
}
