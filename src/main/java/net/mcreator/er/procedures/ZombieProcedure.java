/*
 * Turns the player into a disguised zombie on the server when the mob gem is off cooldown. It
 * gives the player a near-permanent effect, builds a silent, AI-less zombie with 3 health that
 * matches the player's position and facing, and puts the player and the zombie on a shared
 * scoreboard team. Any earlier disguise zombie of this player nearby is discarded. The player's
 * armor and offhand are copied onto the zombie and moved into the inventory where room allows, and
 * the zombie is spawned. Tags on the player then point at the new zombie by UUID, and the gem gets
 * a 200-tick cooldown.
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
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class ZombieProcedure {

    public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
        if (!(entity instanceof class_1657 player)) return;


        // The gem's cooldown is read through a fresh stack, so every mob gem stack shares the same
        // lock.
        if (player.method_7357().method_7904(new class_1799(ErModItems.MOB_GEM))) return;


        if (!(world instanceof class_3218 sl)) return;

        if (entity instanceof class_1309 le) {
            // 999999 ticks is about 13.9 hours of game time; amplifier 0 is level I, with no
            // particles shown.
            le.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
        }

        class_1642 zombie = new class_1642(class_1299.field_6051, sl);

        zombie.method_5814(x, y, z);

        
        // Max health and current health are both set to 3, so the disguise falls to a few points
        // of damage.
        zombie.method_5996(class_5134.field_23716).method_6192(3.0D);
        zombie.method_6033(3.0f);

        // Yaw, pitch, body yaw and head yaw are all copied from the player so the zombie faces the
        // same way when it appears.
        zombie.method_36456(entity.method_36454());
        zombie.method_36457(entity.method_36455());
        zombie.field_6283 = entity.method_36454();
        zombie.field_6241 = entity.method_36454();

        // With AI off and silence on, the zombie stands still and makes no sounds; marking it
        // persistent keeps it from despawning.
        zombie.method_5977(true);
        zombie.method_5803(true);

        zombie.method_5971();

        // This tag, together with the player's MobGemDisguiseUUID tag, lets the search below tell
        // this player's disguise apart from other players' disguises.
        zombie.method_5780("MobGemDisguiseEntity");

        zombie.method_5859(x, y, z);
        zombie.method_5857(zombie.method_5829().method_1014(-0.49));

        // The team is set up before spawning, using the zombie's scoreboard name, which for a
        // non-player entity is its UUID string.
        setupTeam(sl, zombie, entity);

        // The player's earlier disguise within 5 blocks is removed so only one remains; the new
        // zombie is not in the world yet, so it is never found here.
        List<class_1297> oldDisguises = sl.method_8390(class_1297.class, zombie.method_5829().method_1014(5.0), e -> e.method_5752().contains("MobGemDisguiseEntity") && entity.method_5752().contains("MobGemDisguiseUUID:" + e.method_5845()));
        for (class_1297 old : oldDisguises) {
            old.method_31472();
        }

        // Equipment goes onto the zombie before it is removed from the player; the zombie gets
        // copies of the stacks the player held.
        zombie.method_5673(class_1304.field_6169, player.method_6118(class_1304.field_6169).method_7972());
        zombie.method_5673(class_1304.field_6174, player.method_6118(class_1304.field_6174).method_7972());
        zombie.method_5673(class_1304.field_6172, player.method_6118(class_1304.field_6172).method_7972());
        zombie.method_5673(class_1304.field_6166, player.method_6118(class_1304.field_6166).method_7972());
        zombie.method_5673(class_1304.field_6171, player.method_6118(class_1304.field_6171).method_7972());

        class_1661 playerInventory = player.method_31548();
        class_1799 head = player.method_6118(class_1304.field_6169);
        // Each worn item is cleared from its slot only when its copy is accepted by the inventory;
        // if it does not fit, the player keeps wearing it while the zombie wears a copy too.
        if (!head.method_7960() && playerInventory.method_7394(head.method_7972())) {
            player.method_5673(class_1304.field_6169, class_1799.field_8037);
        }
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (!chest.method_7960() && playerInventory.method_7394(chest.method_7972())) {
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
        }
        class_1799 legs = player.method_6118(class_1304.field_6172);
        if (!legs.method_7960() && playerInventory.method_7394(legs.method_7972())) {
            player.method_5673(class_1304.field_6172, class_1799.field_8037);
        }
        class_1799 feet = player.method_6118(class_1304.field_6166);
        if (!feet.method_7960() && playerInventory.method_7394(feet.method_7972())) {
            player.method_5673(class_1304.field_6166, class_1799.field_8037);
        }
        class_1799 offhand = player.method_6118(class_1304.field_6171);
        if (!offhand.method_7960() && playerInventory.method_7394(offhand.method_7972())) {
            player.method_5673(class_1304.field_6171, class_1799.field_8037);
        }

        sl.method_8649(zombie);

        // Old UUID and type tags are cleared first, so the player holds exactly one of each after
        // this call; command tags form a set, so the plain MobGemDisguise tag is never doubled.
        entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguiseUUID:") || tag.startsWith("MobGemDisguiseType:"));
        entity.method_5780("MobGemDisguise");
        entity.method_5780("MobGemDisguiseType:zombie");
        entity.method_5780("MobGemDisguiseUUID:" + zombie.method_5845());

        // 200 ticks is 10 seconds.
        player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
    }

    /**
     * Puts the player and the disguise on one team named after the player's scoreboard name plus
     * MOBDISGUISE, creating the team when it is missing; Steve, for example, goes on
     * SteveMOBDISGUISE. If Steve was on another team such as red, he is taken off it and a
     * MobGemPrevTeam:red tag is added. Already being on the disguise team records nothing. The
     * team's collision rule is set on every call.
     */
    private static void setupTeam(class_3218 level, class_1308 disguise, class_1297 player) {
        class_269 scoreboard = level.method_14170();
        String mainTeamName = player.method_5820() + "MOBDISGUISE";

        class_268 previousMainTeam = scoreboard.method_1164(player.method_5820());
        if (previousMainTeam != null && !previousMainTeam.method_1197().equals(mainTeamName)) {
            scoreboard.method_1157(player.method_5820(), previousMainTeam);
            player.method_5780("MobGemPrevTeam:" + previousMainTeam.method_1197());
        }

        class_268 mainTeam = scoreboard.method_1153(mainTeamName);
        if (mainTeam == null) {
            mainTeam = scoreboard.method_1171(mainTeamName);
        }

        mainTeam.method_1145(class_270.class_271.field_1435);
        scoreboard.method_1172(player.method_5820(), mainTeam);
        scoreboard.method_1172(disguise.method_5820(), mainTeam);
    }
}
