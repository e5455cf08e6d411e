/*
 * Creates one instance of each of seventeen procedure classes and keeps none of them, so calling
 * load() has an effect only through whatever those constructors do. The constructors run in the
 * order listed, and calling load() again would construct every one a second time.
 */
package net.mcreator.er.init;

import net.mcreator.er.procedures.AntidoubleProcedure;
import net.mcreator.er.procedures.BruteProcedure;
import net.mcreator.er.procedures.CreeperProcedure;
import net.mcreator.er.procedures.EndermanProcedure;
import net.mcreator.er.procedures.FireballChickenProcedure;
import net.mcreator.er.procedures.HealthProcedure;
import net.mcreator.er.procedures.MobGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.MobGemRightclickedOnBlockProcedure;
import net.mcreator.er.procedures.MobGemSpecialAbilityProcedure;
import net.mcreator.er.procedures.OpenMobsProcedure;
import net.mcreator.er.procedures.PiglinProcedure;
import net.mcreator.er.procedures.RemoveInvisProcedure;
import net.mcreator.er.procedures.SkeletonProcedure;
import net.mcreator.er.procedures.SlimeGemBounceProcedure;
import net.mcreator.er.procedures.VillagerLibraryProcedure;
import net.mcreator.er.procedures.WindGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.ZombieProcedure;

public class ErModProcedures {
	public static void load() {
		// A procedure added to this list is constructed along with the others each time load()
		// runs. Its instance is discarded as soon as the constructor returns.
		new WindGemItemInInventoryTickProcedure();
		new SlimeGemBounceProcedure();
		new HealthProcedure();
		new FireballChickenProcedure();
		new MobGemRightclickedOnBlockProcedure();
		new MobGemItemInInventoryTickProcedure();
		new MobGemSpecialAbilityProcedure();
		new OpenMobsProcedure();
		new CreeperProcedure();
		new SkeletonProcedure();
		new ZombieProcedure();
		new VillagerLibraryProcedure();
		new BruteProcedure();
		new PiglinProcedure();
		new EndermanProcedure();
		new RemoveInvisProcedure();
		new AntidoubleProcedure();
	}
}
