/*
 * Hooks command registration into the command callback event. The listener does not run at load
 * time; it runs each time the event fires and then adds the mod's commands to the dispatcher.
 */
package net.mcreator.er.init;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.mcreator.er.command.AddTeammateCommand;
import net.mcreator.er.command.DisbandTeamCommand;
import net.mcreator.er.command.ErRefreshCommand;
import net.mcreator.er.command.ErStartCommand;
import net.mcreator.er.command.KillMahoragaCommand;
import net.mcreator.er.command.PvpCommand;
import net.mcreator.er.command.SmpStartCommand;
import net.mcreator.er.command.SmpStartResetCommand;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ErModCommands {
	private static final Logger LOGGER = LogManager.getLogger(ErModCommands.class);

	public static void load() {
		LOGGER.info("Registering commands");
		CommandRegistrationCallback.EVENT.register((dispatcher, commandBuildContext, environment) -> {
			// Logged at debug level on each firing, so repeated firings show up in the log.
			LOGGER.debug("CommandRegistrationCallback fired: environment={} ", environment);
			// Only the first three commands take the build context and environment; the rest need
			// just the dispatcher.
			AddTeammateCommand.register(dispatcher, commandBuildContext, environment);
			DisbandTeamCommand.register(dispatcher, commandBuildContext, environment);
			ErStartCommand.register(dispatcher, commandBuildContext, environment);
			ErRefreshCommand.register(dispatcher);
			KillMahoragaCommand.register(dispatcher);
			SmpStartCommand.register(dispatcher);
			SmpStartResetCommand.register(dispatcher);
			PvpCommand.register(dispatcher);
		});
	}
}
