// Stand-in for brigadier's builder, which here is the node itself: a literal, or a typed argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    protected SuggestionProvider<S> suggestions;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /**
     * A typed node takes any word here; brigadier rejects words whose argument parse throws.
     */
    public boolean accepts(String word, Map<String, Object> arguments) {
        if (type == null) return name.equals(word);
        arguments.put(name, type.parse(word));
        return true;
    }

    public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Case-sensitive here; brigadier compares lowercased text.
        if (type == null && name.startsWith(builder.getRemaining())) builder.suggest(name);
        if (suggestions != null) suggestions.getSuggestions(context, builder).join();
    }
}
