// Stand-in for Cardinal Components' synced component: written out on the server and read into each client's copy.
package org.ladysnake.cca.api.v3.component.sync;

import net.minecraft.class_11368;
import net.minecraft.class_11372;

public interface AutoSyncedComponent {
    void readData(class_11368 tag);

    void writeData(class_11372 tag);
}
