/*
 * Turns a player into a disguised mob: on a server world, while the MOB_GEM is not cooling down,
 * it builds the mob held in `skeleton` at the given point, copies the player's facing and five
 * equipment slots onto it, and spawns it. Player and mob share a scoreboard team, and tags on both
 * link them: the mob carries "MobGemDisguiseEntity", and the player carries "MobGemDisguise", a
 * type tag and the mob's UUID. On the next use, those tags let the code find and remove the old
 * mob. It ends by putting the gem on a 200-tick cooldown.
 */
package net.mcreator.er.procedures;

import java.util.List;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_238;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class SkeletonProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		// The guards run in a fixed order, and nothing changes until all three pass: a non-player,
		// a gem on cooldown or a client world each return at once.
		if (!(entity instanceof class_1657 player)) {
			return;
		}

		// method_7904 is the same cooldown test the slime gem code labels as such; the cooldown it
		// checks is set at the end of this method.
		if (player.method_7357().method_7904(new class_1799(ErModItems.MOB_GEM))) {
			return;
		}

		if (!(world instanceof class_3218 serverLevel)) {
			return;
		}

		if (entity instanceof class_1309 livingEntity) {
			// 999999 ticks is about 13.9 hours at 20 ticks per second, so the effect lasts for the
			// whole disguise in practice.
			livingEntity.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
		}

		class_1613 skeleton = new class_1613(class_1299.field_6137, serverLevel);
		skeleton.method_5814(x, y, z);

		// The slime gem code lowers field_23716 as max health, so setting its base to 3.0 first
		// keeps the 3.0 set on the next line within that maximum.
		skeleton.method_5996(class_5134.field_23716).method_6192(3.0);

		skeleton.method_6033(3.0f);
		// The player's method_36454 value goes into the mob's setter and both fields below, and
		// method_36455 goes into the other setter, so the mob starts out facing as the player
		// does.
		skeleton.method_36456(entity.method_36454());
		skeleton.method_36457(entity.method_36455());
		skeleton.field_6241 = entity.method_36454();
		skeleton.field_6283 = entity.method_36454();

		skeleton.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
		skeleton.method_5977(true);
		skeleton.method_5803(true);
		skeleton.method_5971();
		// This tag is what the removal filter below matches on the next use.
		skeleton.method_5780("MobGemDisguiseEntity");

		skeleton.method_5859(x, y, z);
		class_238 bb = skeleton.method_5829();
		// method_1014 widens the box by its argument on every side, so -0.49 narrows each axis by
		// 0.98 in total.
		skeleton.method_5857(bb.method_1014(-0.49));

		setupTeam(serverLevel, skeleton, entity);

		// This removes the player's earlier disguise within 5 blocks of the new one. The new
		// skeleton is not in the world yet, so it is never caught by this.
		List<class_1297> entities = serverLevel.method_8390(class_1297.class, skeleton.method_5829().method_1014(5.0), entityiterator -> entityiterator.method_5752().contains("MobGemDisguiseEntity") && entity.method_5752().contains("MobGemDisguiseUUID:" + entityiterator.method_5845()));
		// If the player has no UUID tag yet, nothing matches and nothing is removed.
		for (class_1297 entityiterator : entities) {
			entityiterator.method_31472();
		}

		// Copies go onto the mob before the player's slots may be emptied below, so the mob shows
		// what the player wore even when those slots end up cleared.
		skeleton.method_5673(class_1304.field_6169, player.method_6118(class_1304.field_6169).method_7972());
		skeleton.method_5673(class_1304.field_6174, player.method_6118(class_1304.field_6174).method_7972());
		skeleton.method_5673(class_1304.field_6172, player.method_6118(class_1304.field_6172).method_7972());
		skeleton.method_5673(class_1304.field_6166, player.method_6118(class_1304.field_6166).method_7972());
		skeleton.method_5673(class_1304.field_6171, player.method_6118(class_1304.field_6171).method_7972());

		// Move worn armour and the offhand item into the inventory, clearing the slot when it fits
		class_1661 inv = player.method_31548();
		class_1799 helmetStack = player.method_6118(class_1304.field_6169);
		// The slot is cleared only when method_7394 reports that the copy went into the inventory.
		// With a full inventory the item stays worn, while the mob still holds its own copy.
		if (!helmetStack.method_7960() && inv.method_7394(helmetStack.method_7972())) {
			player.method_5673(class_1304.field_6169, class_1799.field_8037);
		}
		class_1799 chestStack = player.method_6118(class_1304.field_6174);
		if (!chestStack.method_7960() && inv.method_7394(chestStack.method_7972())) {
			player.method_5673(class_1304.field_6174, class_1799.field_8037);
		}
		class_1799 legsStack = player.method_6118(class_1304.field_6172);
		if (!legsStack.method_7960() && inv.method_7394(legsStack.method_7972())) {
			player.method_5673(class_1304.field_6172, class_1799.field_8037);
		}
		class_1799 feetStack = player.method_6118(class_1304.field_6166);
		if (!feetStack.method_7960() && inv.method_7394(feetStack.method_7972())) {
			player.method_5673(class_1304.field_6166, class_1799.field_8037);
		}
		class_1799 offHandStack = player.method_6118(class_1304.field_6171);
		if (!offHandStack.method_7960() && inv.method_7394(offHandStack.method_7972())) {
			player.method_5673(class_1304.field_6171, class_1799.field_8037);
		}

		// The mob joins the world only after its equipment and team are final.
		serverLevel.method_8649(skeleton);

		// Old UUID and type tags are dropped first, so the player keeps one of each and the next
		// removal matches only this mob.
		entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguiseUUID:") || tag.startsWith("MobGemDisguiseType:"));
		entity.method_5780("MobGemDisguise");
		entity.method_5780("MobGemDisguiseType:skeleton");
		entity.method_5780("MobGemDisguiseUUID:" + skeleton.method_5845());

		player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
	}

	/**
	 * Puts the player and the disguise into one team named after the player's name plus
	 * "MOBDISGUISE", and creates the team when it is absent. If the player was in a different
	 * team, the player leaves it, and its name is stored in a "MobGemPrevTeam:" tag. The
	 * field_1435 setting is applied on every call.
	 */
	private static void setupTeam(class_3218 level, class_1308 disguise, class_1297 player) {
		class_269 scoreboard = level.method_14170();
		String teamName = player.method_5820() + "MOBDISGUISE";

		class_268 prevTeam = scoreboard.method_1164(player.method_5820());
		// A player already in their own disguise team is neither moved nor tagged again, so
		// repeated uses add no extra "MobGemPrevTeam:" tags.
		if (prevTeam != null && !prevTeam.method_1197().equals(teamName)) {
			scoreboard.method_1157(player.method_5820(), prevTeam);
			player.method_5780("MobGemPrevTeam:" + prevTeam.method_1197());
		}

		class_268 team = scoreboard.method_1153(teamName);
		if (team == null) {
			team = scoreboard.method_1171(teamName);
		}
		team.method_1145(class_270.class_271.field_1435);

		scoreboard.method_1172(player.method_5820(), team);
		scoreboard.method_1172(disguise.method_5820(), team);
	}
}
