package net.mcreator.er.procedures;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.mcreator.er.advancements.ErAdvancements;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1677;
import net.minecraft.class_3222;

public class FireballChickenProcedure {
	public FireballChickenProcedure() {
		// Handle Entity Damage for Advancement Tracking
		// Đăng ký event khi Minecraft sắp xử lý sát thương lên một entity
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, damageAmount) -> {

			// 1. Kiểm tra xem đối tượng bị đánh có phải là Con Gà (Chicken) không
			if (entity.method_5864() == class_1299.field_6132) {

				// 2. Lấy thực thể gây sát thương trực tiếp (Có thể là quả Fireball)
				class_1297 directEntity = damageSource.method_5526();

				// 3. Kiểm tra xem viên đạn có phải là FireballEntity không (Bỏ qua các đòn đánh cận chiến)
				if (directEntity instanceof class_1677 fireball) {

					// 4. Lấy chủ nhân của quả cầu lửa (Người bắn ra nó)
					class_1297 owner = fireball.method_24921();

					// 5. Kiểm tra xem chủ nhân có phải là Người Chơi (Player) không
					if (owner instanceof class_3222 serverPlayer) {
						
						// 6. Trao Advancement cho người chơi
						ErAdvancements.grantFireballChicken(serverPlayer);
					}
				}
			}

			// LUÔN LUÔN TRẢ VỀ TRUE để không ảnh hưởng đến logic sát thương của game
			return true;
		});
	}
}
