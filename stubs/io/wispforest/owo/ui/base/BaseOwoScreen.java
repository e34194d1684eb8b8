// Stand-in for owo-lib's screen base: built from its adapter's root when the client opens it.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.ParentComponent;

import net.minecraft.class_437;

public abstract class BaseOwoScreen<R extends ParentComponent> extends class_437 {
    public OwoUIAdapter<R> uiAdapter;

    protected abstract OwoUIAdapter<R> createAdapter();

    protected abstract void build(R root);

    @Override
    public void init() {
        uiAdapter = createAdapter();
        build(uiAdapter.rootComponent());
    }
}
