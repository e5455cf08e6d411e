package net.mcreator.er.item;

import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.potion.DomainingMobEffect;
import net.mcreator.er.potion.InDomainMobEffect;
import net.mcreator.er.procedures.MobGemSpecialAbilityProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Casts the special of the gem the player carries: the domain of the cursed, imaginary or death
 * gamble gem, or the mob gem's disguise ability.
 */
public class SpecialAbilityItem extends class_1792 {
    public SpecialAbilityItem(class_1792.class_1793 properties) {
        // Stack size is capped at 1.
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The client returns success without acting; the server owns every effect and map.
        if (world.method_8608() || !(player instanceof class_3222 sp))
            return class_1269.field_5812;

        // The first of these gems by slot index decides; the one-gem rule leaves at most one.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // An empty slot matches none of these gems, so the loop moves on.
            class_1792 item = player.method_31548().method_5438(i).method_7909();
            if (item == ErModItems.CURSED_GEM)
                return castDomain((class_3218) world, sp, InDomainMobEffect.DomainType.SUKUNA);
            if (item == ErModItems.IMAGINARY_GEM)
                return castDomain((class_3218) world, sp, InDomainMobEffect.DomainType.GOJO);
            if (item == ErModItems.DEATH_GAMBLE_GEM)
                return castDomain((class_3218) world, sp, InDomainMobEffect.DomainType.HAKARI);
            if (item == ErModItems.MOB_GEM) {
                // The mob gem branch always answers success, whatever the procedure did.
                MobGemSpecialAbilityProcedure.execute(world, player.method_23317(), player.method_23318(), player.method_23321(), player);
                return class_1269.field_5812;
            }
        }
        // No castable gem was found, so the use fails.
        return class_1269.field_5814;
    }

    private static class_1269 castDomain(class_3218 world, class_3222 player, InDomainMobEffect.DomainType type) {
        // Refused on the clash loser's cooldown, while already casting, inside a domain, and while
        // a running clash holds the player.
        if (player.method_6059(ErModMobEffects.DOMAIN_COOLDOWN) || player.method_6059(ErModMobEffects.DOMAINING)
                || player.method_6059(ErModMobEffects.IN_DOMAIN)
                || DomainingMobEffect.CLASH_TELEPORTEES.contains(player.method_5667()))
            return class_1269.field_5814;

        // While DOMAINING lasts, its own tick shows the casting text and starts a clash with any
        // other caster in reach; the type gives the radius for that check.
        DomainingMobEffect.setDomainType(player, type);
        // While this lasts, a second press is refused by the DOMAINING check above.
        player.method_6092(new class_1293(ErModMobEffects.DOMAINING, DomainingMobEffect.DOMAINING_DURATION, 0, false, false));

        // These switch expressions have no default, so adding a DomainType constant fails
        // compilation here, below, and in openDomain until each switch covers it.
        class_3414 sound = switch (type) {
            case SUKUNA -> ErModSounds.SUKUNAS_DOAM;
            case GOJO -> ErModSounds.GOJO_DOAM;
            case HAKARI -> ErModSounds.HAKARI_DOAM;
        };
        class_2400 particle = switch (type) {
            case SUKUNA -> ErModParticles.DOMAIN_SUKUNA;
            case GOJO -> ErModParticles.DOMAIN_GOJO;
            case HAKARI -> ErModParticles.DOMAIN_HAKARI;
        };
        world.method_8396(null, player.method_24515(), sound, class_3419.field_15250, 1.0f, 1.0f);
        // A single particle, 1.9 blocks above the feet, with no spread and no speed.
        world.method_65096(particle, player.method_23317(), player.method_23318() + 1.9, player.method_23321(), 1, 0, 0, 0, 0);
        if (type == InDomainMobEffect.DomainType.SUKUNA)
            ErAdvancements.grantMalevolentShrine(player);
        if (type == InDomainMobEffect.DomainType.HAKARI)
            ErAdvancements.grantIdleDeathGamble(player);

        // Nothing ends the cast when DOMAINING runs out, so the domain opens from here.
        ErMod.queueServerWork(DomainingMobEffect.DOMAINING_DURATION, () -> openDomain(player, type));
        // Success is returned at once. The domain opens DOMAINING_DURATION ticks later, through
        // the queued task.
        return class_1269.field_5812;
    }

    /**
     * Puts the caster and every living entity within the type's radius into the domain, as the end
     * of a clash does for the winner; IN_DOMAIN itself saves their positions and, 20 ticks later,
     * moves them into the domain dimension.
     */
    private static void openDomain(class_3222 caster, InDomainMobEffect.DomainType type) {
        // A clash that took the caster places everyone itself when it ends, and a caster already
        // pulled into another domain opens none of its own.
        if (!caster.method_5805() || caster.method_31481() || caster.method_6059(ErModMobEffects.IN_DOMAIN)
                || DomainingMobEffect.CLASH_TELEPORTEES.contains(caster.method_5667()))
            return;

        // This is the caster's world when the task runs, not when the cast began.
        class_3218 world = caster.method_51469();
        // Effect durations are in ticks. At 20 per second, 760 is 38 s, 460 is 23 s and 1500 is 75
        // s.
        int domainDuration = switch (type) {
            case SUKUNA -> 760;
            case GOJO -> 460;
            case HAKARI -> 1500;
        };
        // The position is taken when the domain opens, so a caster who moved during the cast
        // anchors the domain where they now stand.
        class_243 castPos = caster.method_73189();

        // The box includes the caster, which becomes the owner by mapping to itself.
        for (class_1309 living : world.method_18467(class_1309.class, caster.method_5829().method_1014(DomainingMobEffect.getDomainRadius(type)))) {
            // Dead entities and entities already in any domain are skipped, so an overlapping cast
            // never takes over an entity.
            if (!living.method_5805() || living.method_6059(ErModMobEffects.IN_DOMAIN))
                continue;
            // Every entity caught is owned by the caster's UUID, including the caster itself.
            InDomainMobEffect.initEntity(living, type, caster.method_5667(), castPos, world.method_27983());
            // Players get 20 extra ticks, and Glowing outlasts the domain by 20, as in endClash.
            int duration = (living instanceof class_1657) ? domainDuration + 20 : domainDuration;
            // The amplifier carries the type's ordinal, so reordering DomainType changes what
            // running effects mean.
            living.method_6092(new class_1293(ErModMobEffects.IN_DOMAIN, duration, type.ordinal(), false, false));
            // For example, a player in a GOJO domain gets IN_DOMAIN for 480 ticks and Glowing for
            // 500.
            living.method_6092(new class_1293(class_1294.field_5912, duration + 20, 0, false, false, true));
        }
    }
}
