/*
 * Disguises a player as a piglin, but only when the mob gem is off cooldown and the level is a
 * server level in the nether. execute makes the player invisible and spawns a still, silent piglin
 * at the given spot that faces like the player and wears copies of the player's armour and offhand
 * item. setupTeam puts the player and the piglin on one shared team. The player's older disguise
 * is then removed, worn items move into the inventory, and the player's disguise tags are
 * rewritten. The "MobGemDisguiseUUID:" tag is the only link between the player and its piglin, so
 * the removal must run before that tag is replaced.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_4836;
import net.minecraft.class_5134;

public class PiglinProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// Only players can be disguised; any other entity returns without effect.
		if (!(entity instanceof class_1657 _player))
			return;
		// A running mob gem cooldown blocks reuse, so nothing happens until the 200 ticks set at
		// the end have passed.
		if (_player.method_7357().method_7904(new class_1799(ErModItems.MOB_GEM)))
			return;
		// Outside the nether, or on a client-side level, the call does nothing and sets no
		// cooldown.
		if (world instanceof class_3218 _level && _level.method_27983() == class_1937.field_25180) {
			if (entity instanceof class_1309 _entity)
				_entity.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
			class_4836 entityToSpawn = new class_4836(class_1299.field_22281, _level);
			entityToSpawn.method_5814(x, y, z);
			// The piglin gets 3 both as its base max health and as its current health.
			entityToSpawn.method_5996(class_5134.field_23716).method_6192(3);
			entityToSpawn.method_6033(3);
			// Yaw, pitch, body yaw and head yaw all come from the player's yaw and pitch, so the
			// piglin faces where the player faces.
			entityToSpawn.method_36456(entity.method_36454());
			entityToSpawn.method_36457(entity.method_36455());
			entityToSpawn.field_6283 = entity.method_36454();
			entityToSpawn.field_6241 = entity.method_36454();
			// AI is turned off and the piglin is made silent and persistent, so it stands still,
			// makes no sound and is not despawned.
			entityToSpawn.method_5977(true);
			entityToSpawn.method_5803(true);
			entityToSpawn.method_5971();
			// This tag marks disguise piglins, so the search below can match only them.
			entityToSpawn.method_5780("MobGemDisguiseEntity");
			entityToSpawn.method_5859(x, y, z);
			// The box is shrunk by 0.49 on each side after the teleport, because moving the entity
			// rebuilds its box from its position and would undo an earlier shrink.
			entityToSpawn.method_5857(entityToSpawn.method_5829().method_1014(-0.49));
			setupTeam(_level, entityToSpawn, entity);
			// remove the player's older disguise nearby before the new one is spawned
			for (class_1297 entityiterator : _level.method_8390(class_1297.class, entityToSpawn.method_5829().method_1014(5), e -> e.method_5752().contains("MobGemDisguiseEntity") && entity.method_5752().contains("MobGemDisguiseUUID:" + e.method_5845()))) {
				// A match needs the disguise tag and a UUID equal to the one in the player's
				// current tag, so other players' disguises are left alone. A disguise more than 5
				// blocks outside the new piglin's box is not found and stays in the world.
				entityiterator.method_31472();
			}
			// Only the head, chest, legs, feet and offhand slots are copied; the main hand is not.
			// Copies keep the piglin's stacks separate from the player's.
			entityToSpawn.method_5673(class_1304.field_6169, _player.method_6118(class_1304.field_6169).method_7972());
			entityToSpawn.method_5673(class_1304.field_6174, _player.method_6118(class_1304.field_6174).method_7972());
			entityToSpawn.method_5673(class_1304.field_6172, _player.method_6118(class_1304.field_6172).method_7972());
			entityToSpawn.method_5673(class_1304.field_6166, _player.method_6118(class_1304.field_6166).method_7972());
			entityToSpawn.method_5673(class_1304.field_6171, _player.method_6118(class_1304.field_6171).method_7972());
			// move worn items into the inventory and empty the slot when that succeeds
			class_1661 _inv = _player.method_31548();
			class_1799 _headStack = _player.method_6118(class_1304.field_6169);
			// A slot is emptied only when the insert reports success; if the inventory cannot take
			// the copy, the item stays worn.
			if (!_headStack.method_7960() && _inv.method_7394(_headStack.method_7972()))
				_player.method_5673(class_1304.field_6169, class_1799.field_8037);
			class_1799 _chestStack = _player.method_6118(class_1304.field_6174);
			if (!_chestStack.method_7960() && _inv.method_7394(_chestStack.method_7972()))
				_player.method_5673(class_1304.field_6174, class_1799.field_8037);
			class_1799 _legsStack = _player.method_6118(class_1304.field_6172);
			if (!_legsStack.method_7960() && _inv.method_7394(_legsStack.method_7972()))
				_player.method_5673(class_1304.field_6172, class_1799.field_8037);
			class_1799 _feetStack = _player.method_6118(class_1304.field_6166);
			if (!_feetStack.method_7960() && _inv.method_7394(_feetStack.method_7972()))
				_player.method_5673(class_1304.field_6166, class_1799.field_8037);
			class_1799 _offhandStack = _player.method_6118(class_1304.field_6171);
			if (!_offhandStack.method_7960() && _inv.method_7394(_offhandStack.method_7972()))
				_player.method_5673(class_1304.field_6171, class_1799.field_8037);
			_level.method_8649(entityToSpawn);

			// The old UUID and type tags are dropped first, so after this call the player carries
			// one of each.
			entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguiseUUID:") || tag.startsWith("MobGemDisguiseType:"));
			entity.method_5780("MobGemDisguise");
			entity.method_5780("MobGemDisguiseType:piglin");
			// The UUID tag ties the player to this exact piglin, which the loop above removes when
			// the player disguises again.
			entity.method_5780("MobGemDisguiseUUID:" + entityToSpawn.method_5845());
			// 200 ticks, which is 10 seconds at 20 ticks per second.
			_player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
		}
	}

	// puts the player and the disguise on a shared team, remembering the player's previous team
	private static void setupTeam(class_3218 _level, class_1308 entityToSpawn, class_1297 entity) {
		// The team name is the player's scoreboard name plus "MOBDISGUISE", so a player named
		// "abc" gets the team "abcMOBDISGUISE".
		class_269 _sc = _level.method_14170();
		String _scn = entity.method_5820() + "MOBDISGUISE";
		class_268 _st = _sc.method_1164(entity.method_5820());
		// A player on some other team leaves it, and that team's name is saved in a
		// "MobGemPrevTeam:" tag. If the player is already on the disguise team, nothing is saved,
		// so disguising again does not overwrite the saved team.
		if (_st != null && !_st.method_1197().equals(_scn)) {
			_sc.method_1157(entity.method_5820(), _st);
			entity.method_5780("MobGemPrevTeam:" + _st.method_1197());
		}
		// The team is looked up by name and created only when missing, so repeated disguises reuse
		// one team per player.
		_st = _sc.method_1153(_scn);
		if (_st == null) {
			_st = _sc.method_1171(_scn);
		}
		// The collision rule is set on every call, including when the team is reused.
		_st.method_1145(class_270.class_271.field_1435);
		_sc.method_1172(entity.method_5820(), _st);
		_sc.method_1172(entityToSpawn.method_5820(), _st);
	}
}
