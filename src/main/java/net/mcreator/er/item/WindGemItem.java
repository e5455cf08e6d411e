/*
 * A single-stack item whose right-click on the server, when the stack is off cooldown, grants the
 * root advancement to server players and passes the user to WindGemRightclickedProcedure. A swing
 * passes the entity to WindGemEntitySwingsItemProcedure.
 */
package net.mcreator.er.item;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.procedures.WindGemEntitySwingsItemProcedure;
import net.mcreator.er.procedures.WindGemRightclickedProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class WindGemItem extends class_1792 {
    public WindGemItem(class_1792.class_1793 properties){
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
        // The client returns early with the same result as a successful server use.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        class_1799 stack = entity.method_5998(hand);
        if (entity.method_7357().method_7904(stack)) {
            return class_1269.field_5814;
        }
        if(entity instanceof class_3222 sp) {
            // This is granted on every use that passes the cooldown check, but only for server
            // players, while the procedure below runs for any player.
            ErAdvancements.grantWindGemRoot(sp);
        }
        WindGemRightclickedProcedure.execute(entity);
        return class_1269.field_5812;
    }

    public void onEntitySwing(class_1799 itemstack, class_1309 entity, class_1268 hand) {
        WindGemEntitySwingsItemProcedure.execute(entity);
    }
}
