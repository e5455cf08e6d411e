// Stand-in for Minecraft's CommandManager (intermediary class_2170): only the members this mod calls.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

/** Runs commands through the dispatcher; every command line run is recorded in {@link #executed}. */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<String> executed = new ArrayList<>();

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }
    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    /** Runs a command line, with or without its leading slash; a command that nothing registered is only recorded. */
    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        executed.add(line);
        // An unregistered command gives no error here; the game tells the source the command is
        // unknown.
        if (!dispatcher.hasCommand(line.split(" ")[0])) return;
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    public enum class_5364 {
        field_25419, field_25420, field_25421; // ALL, DEDICATED, INTEGRATED
    }
}
