/*
 * Keeps a disguise mob attached to its player on each server tick while the player holds the item.
 * The player's tags carry the disguise marker and the bound mob's UUID; the mob is found by its
 * own tag and that UUID within 64 blocks. While both are alive, the mob copies the player's
 * position and rotation, has an attribute base set to 3.0, and drops no equipment. Otherwise the
 * disguise is torn down: its team is disbanded, the previous team is restored, the tags are
 * stripped, the mob is discarded and an effect is removed from the player.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class MobGemItemInInventoryTickProcedure {
	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		if (world.method_8608()) {
			return;
		}

		// 只有当实体有MobGemDisguise标签时才处理
		if (!entity.method_5752().contains("MobGemDisguise")) {
			return;
		}

		// Get disguise UUID bound to this player
		String disguiseUUID = null;
		for (String tag : entity.method_5752()) {
			if (tag.startsWith("MobGemDisguiseUUID:")) {
				// A tag "MobGemDisguiseUUID:abc" yields "abc"; the first such tag wins, and
				// without one the tick ends here.
				disguiseUUID = tag.substring("MobGemDisguiseUUID:".length());
				break;
			}
		}
		if (disguiseUUID == null)
			return;
		// An effectively final copy is needed so the lambda below can capture it.
		String _disguiseUUID = disguiseUUID;

		// 使用标签和UUID查找绑定的实体
		class_1309 disguiseEntity = null;
		if (world instanceof class_1937 _level) {
			// Searches the player's bounding box grown by 64 blocks on every side; a mob farther
			// away counts as missing and triggers teardown.
			for (class_1309 entityIterator : _level.method_8390(class_1309.class, entity.method_5829().method_1014(64.0D), e -> e.method_5752().contains("MobGemDisguiseEntity") && e.method_5845().equals(_disguiseUUID))) {
				// 只保留第一个找到的实体
				disguiseEntity = entityIterator;
				break;
			}
		}
		// Check if we already have a known entity (sync with mob)

		if (disguiseEntity != null && disguiseEntity.method_5805() && entity.method_5805()) {
			// 同步位置（包括高度）
			disguiseEntity.method_5859(entity.method_23317(), entity.method_23318(), entity.method_23321());

			// 同步视角（头和身体）
			disguiseEntity.method_36456(entity.method_36454());
			disguiseEntity.method_36457(entity.method_36455());

			if (disguiseEntity instanceof class_1309 _livEnt) {
				// Head and body yaw both follow the player's yaw, so the model faces where the
				// player looks.
				_livEnt.field_6241 = entity.method_36454();
				_livEnt.field_6283 = entity.method_36454();
			}

			// 将属性基础值设为3.0
			if (disguiseEntity.method_5996(class_5134.field_23716) != null) {
				// Set again on every tick, so any other change to this base value is overwritten
				// on the next tick.
				disguiseEntity.method_5996(class_5134.field_23716).method_6192(3.0);
			}

			// 所有装备槽位的掉落概率设为0
			if (disguiseEntity instanceof class_1308 _mob) {
				// All six slots get a zero drop chance, so the mob's gear does not drop when it
				// dies.
				_mob.method_5946(class_1304.field_6173, 0.0F);
				_mob.method_5946(class_1304.field_6171, 0.0F);
				_mob.method_5946(class_1304.field_6169, 0.0F);
				_mob.method_5946(class_1304.field_6174, 0.0F);
				_mob.method_5946(class_1304.field_6172, 0.0F);
				_mob.method_5946(class_1304.field_6166, 0.0F);
			}
			return;
		}

		// 伪装实体不存在时，解散伪装队伍并移除标签
		String teamName = entity.method_5820() + "MOBDISGUISE";
		if (world instanceof class_3218 _lvl) {
			class_269 scoreboard = _lvl.method_14170();
			class_268 pt = scoreboard.method_1153(teamName);
			if (pt != null) {
				// Members are copied to an array first, so removing them does not change the
				// collection being iterated.
				for (String playerName : pt.method_1204().toArray(new String[0])) {
					scoreboard.method_1157(playerName, pt);
				}
				scoreboard.method_1191(pt);
			}
			String prevTeam = null;
			for (String tag : entity.method_5752()) {
				if (tag.startsWith("MobGemPrevTeam:")) {
					prevTeam = tag.substring("MobGemPrevTeam:".length());
					break;
				}
			}
			// A missing or empty previous-team tag leaves the player without a team.
			if (prevTeam != null && !prevTeam.isEmpty()) {
				class_268 prev = scoreboard.method_1153(prevTeam);
				if (prev != null) {
					scoreboard.method_1172(entity.method_5820(), prev);
				}
			}
		}
		entity.method_5752().remove("MobGemDisguise");
		// The prefix match also drops the UUID tag, so on the next tick the code exits at the
		// marker check.
		entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguise") || tag.startsWith("MobGemPrevTeam:"));
		// 移除伪装实体
		if (disguiseEntity != null && disguiseEntity.method_5805()) {
			// Only a mob that is still alive is discarded; a dead or unfound one is left as it is.
			disguiseEntity.method_31472();
		}
		// 移除隐身效果
		if (entity instanceof class_1309 _livEnt) {
			_livEnt.method_6016(class_1294.field_5905);
		}
	}
}
