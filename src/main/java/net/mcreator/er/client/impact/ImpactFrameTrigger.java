/*
 * Holds one impact-frame configuration as public mutable fields: timing, sound, chance values,
 * accept filters for hits, weapons and targets, a texture style name and per-frame colour options.
 * A new trigger always starts with five FrameOptions entries, regardless of frameCount, which
 * defaults to 2. copy builds a fresh trigger and copies the settings over one by one. Each
 * FrameOptions in the copy gets its own colour arrays, so editing a copy's frame colours never
 * changes the source.
 */
package net.mcreator.er.client.impact;

import java.util.ArrayList;
import java.util.List;

/**
 * Trigger configuration for impact frames.
 * Contains per-frame options, chance system, accept filters, and timing control.
 */
public class ImpactFrameTrigger {
	public String name = "Untitled";
	public float lastHitTimestamp = 0;
	public int frameCount = 2;
	public float length = 100; //in ms
	public double delay = 0;
	public double chanceRecoverDelay = 0;
	public Boolean enabled = true;
	public Boolean cinematic = false;
	public Boolean noFreeze = false;
	public double soundPitch = 1;
	public int chance = 100;
	public int chanceDecay = 0;
	/**
	 * Field initialisers run in order, so this takes chance's default of 100 at construction.
	 * Later changes to chance do not update it.
	 */
	public int currentChance = chance;

	//accept settings
	public Boolean acceptAllHit = false;
	public Boolean acceptFullHit = false;
	public Boolean acceptCritHit = false;
	public Boolean acceptShieldBreak = true;
	public Boolean acceptSpear = true;
	public Boolean acceptMace = true;
	public Boolean acceptKill = true;
	public Boolean acceptTotemPop = true;
	public Boolean acceptCombatExplosives = true;
	public Boolean acceptIntentionalGameDesign = true;
	public Boolean acceptArrows = false;
	public int minimumHealthPercent = 100;
	public int minimumDamage = 0;
	public Boolean acceptAllItems = false;
	public Boolean acceptNormalWeapons = true;
	public Boolean acceptSpecialWeapons = true;
	public Boolean acceptTools = false;
	public Boolean acceptNeutralMobs = false;
	public Boolean acceptAllEntities = false;
	public Boolean acceptHumanoidMobs = false;
	public Boolean acceptHostileMobs = false;
	public Boolean acceptPlayers = true;
	//visuals
	public String textureStyle = "default";

	public String soundId = "";
	public List<FrameOptions> frameOptions = new ArrayList<>();

	/**
	 * The list holds exactly five entries, whatever frameCount is later set to. Any code reading
	 * frameOptions by frame index has to stay within that size unless entries are added.
	 */
	public ImpactFrameTrigger() {
		for (int i = 0; i < 5; i++) {
			frameOptions.add(new FrameOptions());
		}
	}

	public static class FrameOptions {
		public Boolean stretchTexture = true;
		/**
		 * Both colour arrays need at least three elements, because copy reads indices 0, 1 and 2
		 * directly.
		 */
		public float[] foregroundColor = {1, 1, 1};
		public float[] backgroundColor = {0, 0, 0};

		/**
		 * New arrays are built instead of reusing the references, so colours set on the copy leave
		 * this instance unchanged.
		 */
		public FrameOptions copy() {
			FrameOptions copy = new FrameOptions();
			copy.stretchTexture = this.stretchTexture;
			copy.foregroundColor = new float[]{foregroundColor[0], foregroundColor[1], foregroundColor[2]};
			copy.backgroundColor = new float[]{backgroundColor[0], backgroundColor[1], backgroundColor[2]};
			return copy;
		}
	}

	/**
	 * Every setting is copied; only lastHitTimestamp keeps the default of a new trigger.
	 */
	public ImpactFrameTrigger copy() {
		// The five default FrameOptions made by the constructor are thrown away further down and
		// replaced by copies of this trigger's own list. The copy therefore has as many entries as
		// the source, not always five.
		ImpactFrameTrigger copy = new ImpactFrameTrigger();
		copy.name = this.name;
		copy.frameCount = this.frameCount;
		copy.length = this.length;
		copy.delay = this.delay;
		copy.chanceRecoverDelay = this.chanceRecoverDelay;
		copy.enabled = this.enabled;
		copy.cinematic = this.cinematic;
		copy.noFreeze = this.noFreeze;
		copy.soundPitch = this.soundPitch;
		copy.chance = this.chance;
		copy.chanceDecay = this.chanceDecay;
		// currentChance is copied as it stands rather than reset to chance. A copy keeps whatever
		// value the source currently holds.
		copy.currentChance = this.currentChance;
		copy.acceptAllHit = this.acceptAllHit;
		copy.acceptFullHit = this.acceptFullHit;
		copy.acceptCritHit = this.acceptCritHit;
		copy.acceptShieldBreak = this.acceptShieldBreak;
		copy.acceptSpear = this.acceptSpear;
		copy.acceptMace = this.acceptMace;
		copy.acceptKill = this.acceptKill;
		copy.acceptTotemPop = this.acceptTotemPop;
		copy.acceptCombatExplosives = this.acceptCombatExplosives;
		copy.acceptIntentionalGameDesign = this.acceptIntentionalGameDesign;
		copy.acceptArrows = this.acceptArrows;
		copy.minimumHealthPercent = this.minimumHealthPercent;
		copy.minimumDamage = this.minimumDamage;
		copy.acceptAllItems = this.acceptAllItems;
		copy.acceptNormalWeapons = this.acceptNormalWeapons;
		copy.acceptSpecialWeapons = this.acceptSpecialWeapons;
		copy.acceptTools = this.acceptTools;
		copy.acceptNeutralMobs = this.acceptNeutralMobs;
		copy.acceptHumanoidMobs = this.acceptHumanoidMobs;
		copy.acceptHostileMobs = this.acceptHostileMobs;
		copy.acceptPlayers = this.acceptPlayers;
		copy.acceptAllEntities = this.acceptAllEntities;
		copy.textureStyle = this.textureStyle;
		copy.soundId = this.soundId;
		copy.frameOptions = new ArrayList<>();
		for (FrameOptions opt : this.frameOptions) {
			copy.frameOptions.add(opt.copy());
		}
		return copy;
	}
}
