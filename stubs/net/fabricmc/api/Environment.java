// Stand-in for Fabric Loader's @Environment: a marker only; nothing strips classes here.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
