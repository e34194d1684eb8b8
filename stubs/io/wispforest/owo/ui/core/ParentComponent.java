// Stand-in for owo-lib's parent component: its children in order, searched by id through the whole tree.
package io.wispforest.owo.ui.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public abstract class ParentComponent extends Component {
    public final List<Component> children = new ArrayList<>();

    /**
     * Ignored here; owo-lib stores these settings and uses them when laying out children.
     */
    public void alignment(HorizontalAlignment horizontal, VerticalAlignment vertical) {}

    public void padding(Insets padding) {}

    public void surface(Surface surface) {}

    public void removeChild(Component child) {
        children.remove(child);
    }

    public <T extends Component> T childById(Class<T> type, String id) {
        return descendants().skip(1).filter(child -> id.equals(child.id)).findFirst().map(type::cast).orElse(null);
    }

    @Override
    public Stream<Component> descendants() {
        return Stream.concat(Stream.of(this), children.stream().flatMap(Component::descendants));
    }
}
