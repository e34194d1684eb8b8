// Stand-in for brigadier's dispatcher: runs and completes input lines on the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(List.of(input.split(" ")), arguments).command;
        // Throws IllegalArgumentException here; brigadier throws CommandSyntaxException for
        // unknown or incomplete commands.
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source, arguments, input));
    }

    /**
     * Takes the raw text and returns finished Suggestions; brigadier takes ParseResults and
     * returns a CompletableFuture.
     */
    public Suggestions getCompletionSuggestions(String partial, S source) {
        List<String> words = new ArrayList<>(List.of(partial.split(" ", -1)));
        SuggestionsBuilder builder = new SuggestionsBuilder(words.removeLast());
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = parse(words, arguments);
        node.children.forEach(child -> child.listSuggestions(new CommandContext<>(source, arguments, partial), builder));
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S, ?> parse(List<String> words, Map<String, Object> arguments) {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            node = node.children.stream().filter(child -> child.accepts(word, arguments)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command or argument: " + word));
        }
        return node;
    }
}
