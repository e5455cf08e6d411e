/*
 * Holds the outcome of a granted wish in static fields shared by all callers: whether one was
 * granted, by whom, and which choice.
 */
package net.mcreator.er.wish;

import java.util.UUID;

public class WishData {
	private static boolean wishGranted = false;
	private static UUID wisherUuid = null;
	private static int wishChoice = -1;

	public static boolean isWishGranted() {
		return wishGranted;
	}

	public static void setWishGranted(boolean value) {
		wishGranted = value;
	}

	public static UUID getWisherUuid() {
		return wisherUuid;
	}

	public static void setWisherUuid(UUID uuid) {
		wisherUuid = uuid;
	}

	public static int getWishChoice() {
		return wishChoice;
	}

	public static void setWishChoice(int choice) {
		wishChoice = choice;
	}

	/**
	 * Wrath counts as active only once a wish is granted with choice 3.
	 */
	public static boolean isWrathActive() {
		return wishGranted && wishChoice == 3;
	}
}
